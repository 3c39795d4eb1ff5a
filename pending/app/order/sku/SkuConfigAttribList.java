package app.order.sku;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;

import java.util.ArrayList;

import reflect.TypeRef;

// Helper class to enable type token
public final class SkuConfigAttribList extends TypeRef<ArrayList<SkuConfigAttrib>> {}
