/*
 * Carries a user's profile and session details, with each constructor parameter mapped to a JSON
 * key through @SerializedName. As a data class it gets equals, hashCode, toString and copy from
 * all fourteen properties. All properties are vals, so a changed value means building a new
 * instance, for example with copy.
 */
package `in`.soltazo.partnerconnect.rest.response

import com.google.gson.annotations.SerializedName

data class UserData(@SerializedName("id") val id: Int,
                    @SerializedName("fname") val fname: String,
                    @SerializedName("lname") val lname: String,
                    @SerializedName("profile_img") val img: String,
                    @SerializedName("email") val email: String,
                    @SerializedName("mobile") val mobile: String,
                    @SerializedName("gender") val gender: Int,
                    @SerializedName("is_account_verified")
                    val isAccountVerified: Int,
                    @SerializedName("is_email_verified")
                    val isEmailVerified: Int, @SerializedName("auth_token") val authToken: String,
                    @SerializedName("last_updated") val lastUpdated: String,
                    @SerializedName("date_created") val dateCreated: String,
                    @SerializedName("last_login") val lastLogin: String,
                    @SerializedName("active") val active: Int)
