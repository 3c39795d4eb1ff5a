/*
 * Groups a parent category with its child categories and tracks whether the group is expanded, as
 * an expandable list needs. Both the parent and the child list must be set before they are read.
 * Their getters, and collapseAllChild, throw UninitializedPropertyAccessException while the field
 * is still null. collapseAllChild marks each child collapsed and asks each one to collapse its own
 * children.
 */
package in.soltazo.partnerconnect.models.category;

import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

public final class CategoryModel {
    private List<CategoryResponse> childCategoryList;
    private CategoryResponse parentCategory;
    private boolean isExpanded;

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public final List<CategoryResponse> getChildCategoryList() {
        List<CategoryResponse> childCategoryList = this.childCategoryList;
        if (childCategoryList == null) {
            // A null list, including one passed to the setter, is reported here as uninitialized.
            throw new UninitializedPropertyAccessException("lateinit property childCategoryList has not been initialized");
        }

        return childCategoryList;
    }

    public final void setChildCategoryList(List<CategoryResponse> childCategoryList) {
        this.childCategoryList = childCategoryList;
    }

    public final CategoryResponse getParentCategory() {
        CategoryResponse parentCategory = this.parentCategory;
        if (parentCategory == null) {
            throw new UninitializedPropertyAccessException("lateinit property parentCategory has not been initialized");
        }

        return parentCategory;
    }

    public final void setParentCategory(CategoryResponse parentCategory) {
        this.parentCategory = parentCategory;
    }

    /**
     * Leaves this model's own isExpanded flag unchanged; only the children are collapsed.
     */
    public final void collapseAllChild() {
        List<CategoryResponse> childCategoryList = this.childCategoryList;
        if (childCategoryList == null) {
            throw new UninitializedPropertyAccessException("lateinit property childCategoryList has not been initialized");
        }

        // An empty list returns without touching anything.
        if (!childCategoryList.isEmpty()) {
            childCategoryList = this.childCategoryList;
            if (childCategoryList == null) {
                throw new UninitializedPropertyAccessException("lateinit property childCategoryList has not been initialized");
            }

            Iterator<CategoryResponse> iterator = childCategoryList.iterator();

            while (iterator.hasNext()) {
                CategoryResponse child = iterator.next();
                // Each child is marked not expanded before its own children are collapsed.
                child.setExpanded(false);
                child.collapseAllChild();
            }

        }
    }
}
