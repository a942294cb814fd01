/*
 * SmallOrder keeps a flat, mutable snapshot of one order: its identifiers, state code and flags,
 * departure and arrival coordinates and text, costs, fee and request time. setData refreshes the
 * snapshot in place from an OrderModel.Order.
 */
package norsaria.driver.mobileapp.model

/**
 * Every property has a zero or empty default, so SmallOrder() can exist before any order is copied
 * in; being a data class, equality compares all eighteen properties.
 */
data class SmallOrder(var orderId:Long = 0L, //주문번호
                      var stateCode:Int = 0, //주문상태
                      var driverOrderFlag:Int = 0,
                      var stateFlag:Int = 0,
                      var extraFlag:Int = 0,
                      var dptLocateName:String = "",
                      var dptLocateX:Double = 0.0,
                      var dptLocateY:Double = 0.0,
                      var arvLocateX:Double = 0.0,
                      var arvLocateY:Double = 0.0,
                      var arvLocateAddress:String = "",
                      var arvLocateMemo:String = "",
                      var customerCost:Int = 0,
                      var customerPayTypeCd:Int = 0,
                      var shopCost:Int = 0,
                      var shopRequestMemo:String = "",       //가게 요청 메시지
                      var driverOrderFee:Int = 0,
                      var shopRequestTime:Int = 0){
    /**
     * Copies the fields that Order.getUpdateMessage later compares with the next packet of the
     * same order.
     */
    fun setData(order:OrderModel.Order){
        // All eighteen properties are reassigned, so no value from an earlier order survives a
        // call.
        this.orderId = order.orderId
        // The source field is named stateCd, not stateCode.
        this.stateCode = order.stateCd
        this.driverOrderFlag = order.driverOrderFlag
        this.stateFlag = order.stateFlag
        this.extraFlag = order.extraFlag
        // Coordinates are copied as raw Double values, with no rounding.
        this.dptLocateX = order.dptLocateX
        this.dptLocateY = order.dptLocateY
        this.arvLocateX = order.arvLocateX
        this.arvLocateY = order.arvLocateY
        this.dptLocateName = order.dptLocateName
        this.arvLocateAddress = order.arvLocateAddress
        this.arvLocateMemo = order.arvLocateMemo
        this.customerCost = order.customerCost
        this.customerPayTypeCd = order.customerPayTypeCd
        this.shopCost = order.shopCost
        this.shopRequestMemo = order.shopRequestMemo
        this.driverOrderFee = order.driverOrderFee
        this.shopRequestTime = order.shopRequestTime
    }
}
