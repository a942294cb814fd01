package norsaria.driver.mobileapp.retrofit

/**
 * 가상계좌 서버(b_third). 지금 앱에서 부르는 호출은 없다.
 */
interface ThirdPartyVaccountRetrofitService
