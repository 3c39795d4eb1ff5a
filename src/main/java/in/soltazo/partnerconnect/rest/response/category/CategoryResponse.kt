/*
 * Holds one category record parsed from JSON by Gson and builds a tree from a flat list of them.
 * doCategoryManipulation makes each record with parentId 0 a root wrapped in a CategoryModel.
 * Below it go the records whose parentId matches its id, found by nested scans that reach three
 * levels below the root. Every level is sorted by sequence.
 */
package `in`.soltazo.partnerconnect.rest.response.category

import com.google.gson.annotations.SerializedName

import `in`.soltazo.partnerconnect.models.category.CategoryModel

class CategoryResponse {
    /**
     * ID
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * UUID
     */
    @SerializedName("uuid")
    private var uuid: String? = ""

    /**
     * NAME
     */
    @SerializedName("name")
    var categoryName: String = ""
        private set

    /**
     * PRODUCT DESCRIPTION
     */
    @SerializedName("prd_desc")
    var description: String = ""
        private set

    /**
     * PARENT CATEGORY
     */
    @SerializedName("sub_parent")
    var parentId: Int = 0
        private set

    /**
     * CLIENT ID
     */
    @SerializedName("client_id")
    var clientId: String = ""
        private set

    /**
     * IMAGE
     */
    @SerializedName("img")
    var image: String = ""
        private set

    /**
     * ACTIVE
     */
    @SerializedName("active")
    var isActive: Int = 0
        private set

    /**
     * SEQUENCE
     */
    @SerializedName("sequence")
    var sequence: Byte = 0
        private set

    /**
     * DISPLAY NAME
     */
    @SerializedName("disp_name")
    var displayName: String = ""
        private set

    /**
     * Reassigned by the companion's scans on the shared record objects, so building the tree
     * changes the input list's items. Records three levels below a root are not assigned here and
     * keep what they had.
     */
    var subCategoryList: List<CategoryResponse> = mutableListOf()

    @Transient
    var isExpanded: Boolean = false

    /**
     * Trims leading and trailing characters up to and including space, so control characters go
     * too; a null uuid gives an empty string.
     */
    fun getUuid(): String = uuid?.trim { it <= ' ' } ?: ""

    /**
     * Clears isExpanded on every descendant reached through subCategoryList but leaves this
     * record's own flag untouched.
     */
    fun collapseAllChild() {
        if (subCategoryList.isNotEmpty()) {
            subCategoryList.forEach {
                it.isExpanded = false
                it.collapseAllChild()
            }
        }
    }

    companion object{

        /**
         * Scans the whole dataSet for records whose parentId equals checkWithId; an id of 0 or
         * below, or a null or empty list, gives an empty list.
         */
        private fun checkIfAnySubCategoryAvailable(checkWithId: Int, dataSet: MutableList<CategoryResponse>?): List<CategoryResponse> {
            val collector = mutableListOf<CategoryResponse>()
            if (checkWithId > 0 && dataSet.isNullOrEmpty().not()) {
                dataSet?.forEach {
                    if (checkWithId == it.parentId) {
                        it.subCategoryList = checkIfAnySubSubCategoryAvailable(
                            checkWithId = it.id,
                            dataSet = dataSet
                        )
                        collector.add(it)
                    }
                }
            }

            return collector.sortCategory()
        }

        private fun checkIfAnySubSubCategoryAvailable(checkWithId: Int, dataSet: MutableList<CategoryResponse>?) : List<CategoryResponse> {
            val collector = mutableListOf<CategoryResponse>()
            if (checkWithId > 0 && dataSet.isNullOrEmpty().not()) {
                dataSet?.forEach {
                    if (checkWithId == it.parentId) {
                        it.subCategoryList = checkIfAnySubSubSubCategoryAvailable(
                            checkWithId = it.id,
                            dataSet = dataSet
                        )
                        collector.add(it)
                    }
                }
            }

            return collector.sortCategory()
        }

        /**
         * Deepest level: matching records are collected, but their own children are never looked
         * up.
         */
        private fun checkIfAnySubSubSubCategoryAvailable(checkWithId: Int, dataSet: MutableList<CategoryResponse>?) : List<CategoryResponse> {
            val collector = mutableListOf<CategoryResponse>()
            if (checkWithId > 0 && dataSet.isNullOrEmpty().not()) {
                dataSet?.forEach {
                    if (checkWithId == it.parentId) {
                        collector.add(it)
                    }
                }
            }

            return collector.sortCategory()
        }

        /**
         * Ascending by the Byte sequence; sortedWith is stable, so equal sequences keep dataSet
         * order.
         */
        private fun MutableList<CategoryResponse>.sortCategory() = this.sortedWith(
            compareBy<CategoryResponse> { it.sequence }
        )

        private fun MutableList<CategoryModel>.sortParentCategory() = this.sortedWith(
            compareBy<CategoryModel> { it.parentCategory.sequence }
        )

        /**
         * Example: A(id 1, parent 0, seq 2), B(id 2, parent 1), C(id 3, parent 2) and D(id 4,
         * parent 0, seq 1) give models [D, A]. A's childCategoryList is [B], and B.subCategoryList
         * is [C]. A record whose parentId matches no record appears nowhere.
         */
        fun doCategoryManipulation(dataSet: MutableList<CategoryResponse>?): List<CategoryModel> {
            val collector = mutableListOf<CategoryModel>()
            if (dataSet.isNullOrEmpty().not()) {
                dataSet?.forEach {
                    if (it.parentId == 0) {
                        val model = CategoryModel()
                        model.parentCategory = it
                        model.childCategoryList = checkIfAnySubCategoryAvailable(
                            checkWithId = it.id,
                            dataSet = dataSet
                        )
                        collector.add(model)
                    }
                }
            }

            return collector.sortParentCategory()
        }
    }
}
