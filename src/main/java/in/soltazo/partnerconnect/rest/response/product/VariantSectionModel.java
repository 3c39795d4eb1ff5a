/*
 * Plain holder that pairs a variant name with its list of ProductAttribute entries. It has no JSON
 * annotations and no constructor, so both fields stay null until the setters are called. toString
 * prints the list through each attribute's own toString.
 */
package in.soltazo.partnerconnect.rest.response.product;

import java.util.List;

public final class VariantSectionModel {

    private String variantName;
    private List<ProductAttribute> productAttributeList;

    @Override
    public String toString() {
        return "VariantSectionModel{" +
                "variantName='" + variantName + '\'' +
                ", productAttributeList=" + productAttributeList +
                '}';
    }

    public List<ProductAttribute> getProductAttributeList() {
        return productAttributeList;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setProductAttributeList(List<ProductAttribute> productAttributeList) {
        this.productAttributeList = productAttributeList;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
