/*
 * Serializable models for a list of manager names and contact numbers, nested in an otherwise
 * empty class.
 */
package norsaria.driver.mobileapp.model

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class CompanyUserContact {

    @Serializable
    data class CompanyUserContactList(
        val list:ArrayList<CompanyUserContactItem> = arrayListOf()
    )

    /**
     * If a key is missing from the input, that field decodes to an empty string because of its
     * default.
     */
    @Serializable
    data class CompanyUserContactItem(
        @SerialName("manager_name")
        var managerName:String = "",
        @SerialName("manager_contact_num")
        var managerContactNum:String = "")

}
