package app.order.sku;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Helper class to enable type token
public final class SkuConfigAttribList extends TypeToken<ArrayList<SkuConfigAttrib>> {}
