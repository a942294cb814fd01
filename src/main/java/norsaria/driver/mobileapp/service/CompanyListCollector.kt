package norsaria.driver.mobileapp.service

import norsaria.driver.mobileapp.model.Company

/**
 * 저장된 회사 목록이 바뀔 때마다 서비스의 회사 표(companyId -> 회사)를 다시 채운다.
 */
class CompanyListCollector(private val service: MyService) : suspend (List<Company.CompanyItem>) -> Unit {
    override suspend fun invoke(value: List<Company.CompanyItem>) {
        service.companyHashMap.clear()
        value.forEach { service.companyHashMap[it.companyId] = it }
    }
}
