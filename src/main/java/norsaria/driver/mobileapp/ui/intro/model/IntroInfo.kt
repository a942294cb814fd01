package norsaria.driver.mobileapp.ui.intro.model

/**
 * What the login steps gather before Driver_Login4: the chosen company, the FCM token, the login
 * flag and the phone number.
 */
data class IntroInfo(
    var companyId: Int = 0,
    var token: String = "",
    var loginFlag: Int = 0,
    var mobileNum: String = ""
)
