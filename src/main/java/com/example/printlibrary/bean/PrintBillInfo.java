/*
 * Holds everything one printed slip needs as a serializable bean: order header fields, money
 * totals, shift-summary figures, ticket-template data and a nested GoodsBean list of line items.
 * Layout code fills it through setters and reads it back through getters. Most String getters turn
 * a null field into "" so callers can concatenate without checks, while others return the raw
 * field, which may be null. The two maps and the goods list are created lazily by their getters
 * and stored, so entries added to a returned collection stay on the bean. getPageWidth falls back
 * to "58", and printGoodsPrice starts from a global AppHelper setting.
 */
package com.example.printlibrary.bean;

import com.quarovo.base.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description : 打印单据内容
 */
public class PrintBillInfo implements Serializable {

    /**
     * Java serialization compares this value with the one in the stream, so changing it makes
     * bytes written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8600310796751299285L;

    /**
     * Public int codes for callers; no member of this class compares printType or anything else
     * against them, so any mapping to print layouts lives outside this bean.
     */
    public static final int TYPE_16 = 16;
    public static final int TYPE_RETAIL = 20;
    public static final int TYPE_KITCHEN = 25;
    public static final int TYPE_TICKET = 30;

    /**
     * The default of 1 matches none of the TYPE_ constants above, so a bill whose type was never
     * set carries a code distinct from all four.
     */
    private int printType = 1;//打印的类型 默认为1
    private String serialNumber;//订单号
    private String storeName;//商家名称
    private String distribType;//配送类型
    private String claimGoodsTime;// 送达时间
    private String finishTime;// 完成时间
    private String tableNumber;// 桌号
    private String takeFoodNumber; // 取餐号
    private String remark;// 备注
    private List<GoodsBean> goodsBeanList;// 商品集合
    private String shipping;// 运费
    private String packing;// 打包费
    private String orderNumber;//第三方订单号
    private String orderTime;//下单时间
    /**
     * The capitalized field name is what toString prints; getTotalMoney and setTotalMoney are its
     * accessors, and the getter turns null into "".
     */
    private String TotalMoney;// 总计金额
    private String discountsMoney;// 优惠金额
    private String practicalMoney;// 实际付款金额
    private String useraddress;// 收货地址
    private String userName;// 顾客名称
    private String userPhone;// 顾客电话
    private String settingDate;// 会计日期
    /**
     * The raw field stays null or empty until set; only getPageWidth substitutes the fallback, so
     * toString still prints pageWidth='null' for an unset width.
     */
    private String pageWidth; // 纸张尺寸，未设置时为"58"
    /**
     * Only getGroceriesMap creates this map on demand; reading the field directly, as toString
     * does, can still see null.
     */
    private HashMap<String, String> groceriesMap;// 合计数据集合
    /**
     * Capitalized like TotalMoney; getRefundMap and setRefundMap are its accessors, and the getter
     * creates an empty map on first use.
     */
    private HashMap<String, String> RefundMap;// 退款信息集合
    private String includingPeople; // 今日人数
    private String workTime; // 工作时长
    private String offWorkTime; // 下班时间
    private String getMoneySize; // 收款几单
    private String getMoneyNumber; // 收款总金额
    private String outMoneySize; // 几单作废单
    private String outMoneyNumber; // 作废金额总数
    private String moneyAllNumber; // 营业额总数
    private String QRCodeContent; // 二维码内容
    private String status; // 状态
    private String couponAmount; // 代金券
    private String discountAmount; // 整单折扣
    private String diyDiscountAmount; //整单自定义优惠
    private String dictAmount; // 留样金额
    private String goodsDiscountAmount; // 商品折扣
    /**
     * An independent count: nothing in this class keeps it equal to the size of goodsBeanList, so
     * whoever builds the bill must set both.
     */
    private int goodsNum; //订单商品数量
    private int preOrderType;//预定单类型
    private String ticketNum;//底部票据样式

    //打印ticket类型的数据
    private String  ticketName;//自定义的打印模版的商家名称
    private String  dineWay;//就餐方式
    private String ticketDatas;// 打印模板的item数组

    /**
     * Unlike goodsBeanList, its getter has no lazy creation, so getOldGoodsBeanList returns null
     * until setOldGoodsBeanList is called.
     */
    private List<GoodsBean> oldGoodsBeanList;// 商品集合（无调整的）

    /**
     * The initializer runs once for each new PrintBillInfo, so later changes to the global setting
     * do not reach bills already built. A deserialized instance keeps the value from the stream,
     * because field initializers of a Serializable class are not run on deserialization.
     */
    private boolean printGoodsPrice = AppHelper.INSTANCE.isPrintGoodsPrice();//打印商品的单价，默认值取自全局设置

    private String payPrivilegeAmount; // 用户支付优惠金额
    private String payType;//支付方式

    /**
     * Null-to-empty getter: an unset total reads as "" rather than null. The same pattern covers
     * most String getters here, but getDistribType, getQRCodeContent, getFinishTime, getStatus,
     * getTicketNum and the amount, ticket and third-party getters further down return the raw
     * field.
     */
    public String getTotalMoney() {
        return TotalMoney==null?"":TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getDiscountsMoney() {
        return discountsMoney==null?"":discountsMoney;
    }

    public void setDiscountsMoney(String discountsMoney) {
        this.discountsMoney = discountsMoney;
    }

    public String getPracticalMoney() {
        return practicalMoney==null?"":practicalMoney;
    }

    public void setPracticalMoney(String practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getUseraddress() {
        return useraddress==null?"":useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone==null?"":userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSettingDate() {
        return settingDate==null?"":settingDate;
    }

    public void setSettingDate(String settingDate) {
        this.settingDate = settingDate;
    }

    /**
     * Returns the stored width only when it is non-null and not exactly "". Tracing the cases:
     * null gives "58", "" gives "58", and "80" gives "80". A string of spaces is neither null nor
     * equal to "", so it is returned as is.
     */
    public String getPageWidth() {
        if (pageWidth!=null&&!pageWidth.equals("")){
            return  pageWidth;
        }
        return "58";
    }

    public void setPageWidth(String pageWidth) {
        this.pageWidth = pageWidth;
    }

    /**
     * Lazily creates an empty HashMap, stores it in the field and returns it. Later calls return
     * that same instance, so puts made by the caller persist on the bill. After
     * setGroceriesMap(null), the next call creates a fresh empty map.
     */
    public HashMap<String, String> getGroceriesMap() {
        if (groceriesMap==null){
            groceriesMap = new HashMap<>();
        }
        return groceriesMap;
    }

    /**
     * Keeps the caller's map object itself, so later changes the caller makes to that map show up
     * on this bill.
     */
    public void setGroceriesMap(HashMap<String, String> groceriesMap) {
        this.groceriesMap = groceriesMap;
    }

    /**
     * No lazy creation here: the result is null until setGoodsCampaignList is called.
     */
    public List<String> getGoodsCampaignList() {
        return goodsCampaignList;
    }

    public void setGoodsCampaignList(List<String> goodsCampaignList) {
        this.goodsCampaignList = goodsCampaignList;
    }

    /**
     * Declared below its accessors, which Java allows because field order does not affect access
     * from methods. This list is not included in toString.
     */
    private List<String> goodsCampaignList;

    /**
     * Uses a get prefix rather than is for this boolean; callers must use getPrintGoodsPrice.
     */
    public boolean getPrintGoodsPrice(){
        return printGoodsPrice;
    }

    public void setPrintGoodsPrice(boolean printGoodsPrice){
        this.printGoodsPrice = printGoodsPrice;
    }

    public int getPreOrderType() {
        return preOrderType;
    }

    public void setPreOrderType(int preOrderType) {
        this.preOrderType = preOrderType;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Creates and stores an empty ArrayList when the field is null. Callers can therefore add line
     * items straight to the returned list and always iterate it without a null check.
     */
    public List<GoodsBean> getGoodsBeanList() {
        if (goodsBeanList==null){
            goodsBeanList = new ArrayList<>();
        }
        return goodsBeanList;
    }

    /**
     * Stores the given list reference. Passing null is allowed, and the next getGoodsBeanList call
     * then replaces it with a new empty list.
     */
    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    /**
     * Defaults to 1 from the field initializer unless setPrintType is called.
     */
    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    /**
     * Returns the stored count, not goodsBeanList.size(); the two can differ.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the raw field, so an unset delivery type gives null here, unlike the null-to-empty
     * getters around it.
     */
    public String getDistribType() {
        return distribType;
    }

    public void setDistribType(String distribType) {
        this.distribType = distribType;
    }


    /**
     * An unset serial number reads as "", so printed labels show nothing after the caption rather
     * than "null".
     */
    public String getSerialNumber() {
        return serialNumber==null?"":serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    public String getShipping() {
        return shipping==null?"":shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getPacking() {
        return packing==null?"":packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getIncludingPeople() {
        return includingPeople==null?"":includingPeople;
    }

    public void setIncludingPeople(String includingPeople) {
        this.includingPeople = includingPeople;
    }

    public String getWorkTime() {
        return workTime==null?"":workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getOffWorkTime() {
        return offWorkTime==null?"":offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getGetMoneySize() {
        return getMoneySize==null?"":getMoneySize;
    }

    public void setGetMoneySize(String getMoneySize) {
        this.getMoneySize = getMoneySize;
    }

    public String getGetMoneyNumber() {
        return getMoneyNumber==null?"":getMoneyNumber;
    }

    public void setGetMoneyNumber(String getMoneyNumber) {
        this.getMoneyNumber = getMoneyNumber;
    }

    public String getOutMoneySize() {
        return outMoneySize==null?"":outMoneySize;
    }

    public void setOutMoneySize(String outMoneySize) {
        this.outMoneySize = outMoneySize;
    }

    public String getOutMoneyNumber() {
        return outMoneyNumber==null?"":outMoneyNumber;
    }

    public void setOutMoneyNumber(String outMoneyNumber) {
        this.outMoneyNumber = outMoneyNumber;
    }

    public String getMoneyAllNumber() {
        return moneyAllNumber==null?"":moneyAllNumber;
    }

    public void setMoneyAllNumber(String moneyAllNumber) {
        this.moneyAllNumber = moneyAllNumber;
    }

    /**
     * Raw value: null when no QR content was set, so code that draws a QR code must check for null
     * itself.
     */
    public String getQRCodeContent() {
        return QRCodeContent;
    }

    public void setQRCodeContent(String QRCodeContent) {
        this.QRCodeContent = QRCodeContent;
    }

    public String getOrderNumber() {
        return orderNumber==null?"":orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime==null?"":orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTableNumber() {
        return tableNumber==null?"":tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getTakeFoodNumber() {
        return takeFoodNumber==null?"":takeFoodNumber;
    }

    public void setTakeFoodNumber(String takeFoodNumber) {
        this.takeFoodNumber = takeFoodNumber;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClaimGoodsTime() {
        return claimGoodsTime==null?"":claimGoodsTime;
    }

    public void setClaimGoodsTime(String claimGoodsTime) {
        this.claimGoodsTime = claimGoodsTime;
    }

    /**
     * Unlike getClaimGoodsTime just above, this returns null for an unset finish time rather than
     * "".
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Same lazy pattern as getGroceriesMap: the first call stores a new empty map, and later calls
     * return that same instance.
     */
    public HashMap<String, String> getRefundMap() {
        if (RefundMap==null){
            RefundMap = new HashMap<>();
        }
        return RefundMap;
    }

    public void setRefundMap(HashMap<String, String> refundMap) {
        RefundMap = refundMap;
    }

    /**
     * The textual status stored on the bill. getThirdStatusText does not read it; that method
     * takes its own int code.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The amount getters from here on return the raw String, so null stands for "not set" and
     * callers must handle it before printing.
     */
    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiyDiscountAmount() {
        return diyDiscountAmount;
    }

    public void setDiyDiscountAmount(String diyDiscountAmount) {
        this.diyDiscountAmount = diyDiscountAmount;
    }

    public String getDictAmount() {
        return dictAmount;
    }

    public void setDictAmount(String dictAmount) {
        this.dictAmount = dictAmount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGoodsDiscountAmount() {
        return goodsDiscountAmount;
    }

    public void setGoodsDiscountAmount(String goodsDiscountAmount) {
        this.goodsDiscountAmount = goodsDiscountAmount;
    }

    /**
     * Declared after its accessors; like goodsCampaignList, it is not part of toString output.
     */
    private String goodsAmount; // 商品金额

    public String getDineWay() {
        return dineWay;
    }

    public void setDineWay(String dineWay) {
        this.dineWay = dineWay;
    }

    public String getTicketDatas() {
        return ticketDatas;
    }

    public void setTicketDatas(String ticketDatas) {
        this.ticketDatas = ticketDatas;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    //----------------------------------第三方需要增加的字段----------
    private int thirdSource;//订单来源
    /**
     * The int fields in this group read as 0 until set, while the String fields read as null,
     * since their getters do not substitute "".
     */
    private int campaignType; // 订单活动类型
    private String fullDeductAmount; //满减
    private String firstDeductAmount; //首次体验
    private String limitTimeDiscountAmount; // 限时折扣
    /**
     * A String identifier, separate from orderNumber, whose getter turns null into "", while
     * getOrderIndex returns null when unset.
     */
    private String orderIndex;//第三方平台订单ID


    //----------------------------------票据模板特有的字段-----------
    private int emptyNum;//票据模板的空行
    /**
     * Defaults to 0 when never set, so a template reading it gets no blank lines by default.
     */
    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Returns the field as is; it may be null, and it may even be the same list object as
     * goodsBeanList if a caller passed one list to both setters.
     */
    public List<GoodsBean> getOldGoodsBeanList() {
        return oldGoodsBeanList;
    }

    public void setOldGoodsBeanList(List<GoodsBean> oldGoodsBeanList) {
        this.oldGoodsBeanList = oldGoodsBeanList;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public String getPayPrivilegeAmount() {
        return payPrivilegeAmount;
    }

    public void setPayPrivilegeAmount(String payPrivilegeAmount) {
        this.payPrivilegeAmount = payPrivilegeAmount;
    }

    public String getFullDeductAmount() {
        return fullDeductAmount;
    }

    public void setFullDeductAmount(String fullDeductAmount) {
        this.fullDeductAmount = fullDeductAmount;
    }

    public String getFirstDeductAmount() {
        return firstDeductAmount;
    }

    public void setFirstDeductAmount(String firstDeductAmount) {
        this.firstDeductAmount = firstDeductAmount;
    }

    public String getLimitTimeDiscountAmount() {
        return limitTimeDiscountAmount;
    }

    public void setLimitTimeDiscountAmount(String limitTimeDiscountAmount) {
        this.limitTimeDiscountAmount = limitTimeDiscountAmount;
    }

    public int getThirdSource() {
        return thirdSource;
    }

    public void setThirdSource(int thirdSource) {
        this.thirdSource = thirdSource;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Builds the text from the raw fields, not the getters, so unset Strings print as 'null', null
     * maps and lists print as null, and pageWidth shows its stored value instead of "58".
     * goodsBeanList prints through each GoodsBean's own toString. goodsCampaignList,
     * oldGoodsBeanList, ticketName, dineWay, goodsAmount, payPrivilegeAmount, campaignType,
     * fullDeductAmount, firstDeductAmount, limitTimeDiscountAmount and orderIndex are not
     * included.
     */
    @Override
    public String toString() {
        return "PrintBillInfo{" +
                "printType=" + printType +
                ", serialNumber='" + serialNumber + '\'' +
                ", storeName='" + storeName + '\'' +
                ", distribType='" + distribType + '\'' +
                ", claimGoodsTime='" + claimGoodsTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", tableNumber='" + tableNumber + '\'' +
                ", takeFoodNumber='" + takeFoodNumber + '\'' +
                ", remark='" + remark + '\'' +
                ", goodsBeanList=" + goodsBeanList +
                ", shipping='" + shipping + '\'' +
                ", packing='" + packing + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", TotalMoney='" + TotalMoney + '\'' +
                ", discountsMoney='" + discountsMoney + '\'' +
                ", practicalMoney='" + practicalMoney + '\'' +
                ", useraddress='" + useraddress + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", settingDate='" + settingDate + '\'' +
                ", pageWidth='" + pageWidth + '\'' +
                ", groceriesMap=" + groceriesMap +
                ", RefundMap=" + RefundMap +
                ", includingPeople='" + includingPeople + '\'' +
                ", workTime='" + workTime + '\'' +
                ", offWorkTime='" + offWorkTime + '\'' +
                ", getMoneySize='" + getMoneySize + '\'' +
                ", getMoneyNumber='" + getMoneyNumber + '\'' +
                ", outMoneySize='" + outMoneySize + '\'' +
                ", outMoneyNumber='" + outMoneyNumber + '\'' +
                ", moneyAllNumber='" + moneyAllNumber + '\'' +
                ", QRCodeContent='" + QRCodeContent + '\'' +
                ", status='" + status + '\'' +
                ", couponAmount='" + couponAmount + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", diyDiscountAmount='" + diyDiscountAmount + '\'' +
                ", dictAmount='" + dictAmount + '\'' +
                ", goodsDiscountAmount='" + goodsDiscountAmount + '\'' +
                ", payType='" + payType + '\'' +
                ", thirdSource=" + thirdSource +
                ", goodsNum=" + goodsNum +
                ", preOrderType=" + preOrderType +
                ", ticketNum=" + ticketNum +
                ", emptyNum=" + emptyNum +
                ", printGoodsPrice=" + printGoodsPrice +
                ", ticketDatas=" + ticketDatas +
                '}';
    }

    /**
     * 商品属性。商品名称、商品单价、商品数量、商品编码
     */
    public static class GoodsBean implements Serializable{
        /**
         * Versions the nested class separately from the outer bean, since Java serialization
         * checks this value for each class in the stream.
         */
        private static final long serialVersionUID = 70438658230381523L;

        /**
         * One printed line item. Quantities are ints and money values are Strings, so the class
         * itself does no arithmetic, and the per-item order fields below repeat order data for
         * printing a single item on its own.
         */
        private String goodsName; //商品名称
        private int goodsNumber; // 商品数量
        private String goodsMoney; // 商品金额
        private String goodsSku;//商品规格
        private String goodsCode;//商品编码
        private int goodsRefundNum; // 商品退款数量
        private String goodsPrice; // 商品单价
        /**
         * Only its getter creates this list on demand; the constructors that take a list store the
         * caller's reference, which may be null.
         */
        private List<String> composeGoodsList;//商品组合项
        private String dishesNumber;//菜品编号
        private String dineWay;// 用餐方式
        private String distribType;//配送类型
        private String orderTime;//下单时间
        private String serialNumber;//订单id
        private String tableNo;//桌号
        private String takeFoodNumber;//取餐号
        /**
         * Capitalized field; getLableNumber and setLableNumber are its accessors. It reads as 0
         * until set.
         */
        private int LableNumber;//标签编号
        /**
         * Stored per item and not derived from anything in this class; the caller must set it on
         * each GoodsBean.
         */
        private int totalGoodsNumber;//所有商品数量
        private String storeTelephone;//商家电话

        public String getGoodsSku() {
            return goodsSku;
        }

        public void setGoodsSku(String goodsSku) {
            this.goodsSku = goodsSku;
        }

        public String getGoodsCode(){
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode){
            this.goodsCode=goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(String goodsMoney) {
            this.goodsMoney = goodsMoney;
        }

        public int getGoodsRefundNum() {
            return goodsRefundNum;
        }

        public void setGoodsRefundNum(int goodsRefundNum) {
            this.goodsRefundNum = goodsRefundNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Creates and stores an empty list when none is set, so compose items can be added to the
         * returned list and kept.
         */
        public List<String> getComposeGoodsList() {
            if (composeGoodsList==null){
                composeGoodsList = new ArrayList<>();
            }
            return composeGoodsList;
        }

        public void setComposeGoodsList(List<String> composeGoodsList) {
            this.composeGoodsList = composeGoodsList;
        }

        public String getDishesNumber() {
            return dishesNumber;
        }

        public void setDishesNumber(String dishesNumber) {
            this.dishesNumber = dishesNumber;
        }

        @Override
        public String toString() {
            // Prints only name, number, money, SKU and refund count. Price, code, compose items
            // and the per-item order fields do not appear in logs of the outer toString.
            return "GoodsBean{" +
                    "goodsName='" + goodsName + '\'' +
                    ", goodsNumber=" + goodsNumber +
                    ", goodsMoney='" + goodsMoney + '\'' +
                    ", goodsSku='" + goodsSku + '\'' +
                    ", goodsRefundNum=" + goodsRefundNum +
                    '}';
        }

        public String getDineWay() {
            return dineWay;
        }

        public void setDineWay(String dineWay) {
            this.dineWay = dineWay;
        }

        public String getDistribType() {
            return distribType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTableNo() {
            return tableNo;
        }

        public String getTakeFoodNumber() {
            return takeFoodNumber;
        }

        public void setDistribType(String distribType) {
            this.distribType = distribType;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setTableNo(String tableNo) {
            this.tableNo = tableNo;
        }

        public void setTakeFoodNumber(String takeFoodNumber) {
            this.takeFoodNumber = takeFoodNumber;
        }

        public int getLableNumber() {
            return LableNumber;
        }

        public void setLableNumber(int lableNumber) {
            LableNumber = lableNumber;
        }

        public int getTotalGoodsNumber() {
            return totalGoodsNumber;
        }

        public void setTotalGoodsNumber(int totalGoodsNumber) {
            this.totalGoodsNumber = totalGoodsNumber;
        }

        public String getStoreTelephone() {
            return storeTelephone;
        }

        public void setStoreTelephone(String storeTelephone) {
            this.storeTelephone = storeTelephone;
        }

        /**
         * Argument order is name, quantity, money, SKU. Price and code stay null, and the refund
         * count is set to 0.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsMoney, String goodsSku) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = 0;
        }

        /**
         * Money comes third and price last here, while the five-argument constructor below takes
         * price before money. Since both are Strings, swapping them compiles silently. new
         * GoodsBean("Tea", 2, "10.00", "L", "C1", "5.00") sets goodsMoney "10.00" and goodsPrice
         * "5.00".
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsMoney, String goodsSku, String goodsCode,String goodsPrice) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsSku = goodsSku;
            this.goodsCode = goodsCode;
            this.goodsPrice = goodsPrice;
            this.goodsRefundNum = 0;
        }

        /**
         * Price comes before money in this overload. new GoodsBean("Tea", 2, "5.00", "10.00", "L")
         * sets goodsPrice "5.00" and goodsMoney "10.00". The four-argument form instead treats its
         * third argument as money.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsPrice, String goodsMoney,String goodsSku) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsPrice = goodsPrice;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = 0;
        }

        /**
         * Same argument order as the five-argument form, plus dish number and store phone.
         * composeGoodsList stays null until getComposeGoodsList creates it.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsPrice, String goodsMoney,String goodsSku, String dishesNumber, String storeTelephone) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsPrice = goodsPrice;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = 0;
            this.dishesNumber=dishesNumber;
            this.storeTelephone=storeTelephone;
        }

        /**
         * The only overloads that take a refund count start here; every earlier constructor fixes
         * goodsRefundNum at 0.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsPrice, String goodsMoney, String goodsSku, int goodsRefundNum) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsPrice = goodsPrice;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = goodsRefundNum;
        }

        /**
         * Keeps the given compose list reference itself, so later changes the caller makes to that
         * list show up on the item.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsPrice, String goodsMoney, String goodsSku, int goodsRefundNum, List<String> composeGoodsList) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsPrice = goodsPrice;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = goodsRefundNum;
            this.composeGoodsList = composeGoodsList;
        }

        /**
         * Full form: sets every field that the other constructors set. Code, per-item order
         * fields, label number and total goods number are still left for their setters.
         */
        public GoodsBean(String goodsName, int goodsNumber, String goodsPrice, String goodsMoney, String goodsSku, int goodsRefundNum, List<String> composeGoodsList, String dishesNumber, String storeTelephone) {
            this.goodsName = goodsName;
            this.goodsNumber = goodsNumber;
            this.goodsMoney = goodsMoney;
            this.goodsPrice = goodsPrice;
            this.goodsSku = goodsSku;
            this.goodsRefundNum = goodsRefundNum;
            this.composeGoodsList = composeGoodsList;
            this.dishesNumber = dishesNumber;
            this.storeTelephone = storeTelephone;
        }

        /**
         * Leaves every reference field null and every int 0; all values must then come through the
         * setters.
         */
        public GoodsBean() {
        }
    }

    /**
     * Maps an int order-status code from 0 to 18 onto its Chinese label. It reads no field of the
     * bill, so the result depends only on the argument. For example, 7 gives "已退款" and 12 gives
     * "待自提".
     */
    public String getThirdStatusText(int status) {
        // Starts as "" and the default branch also yields "", so the result is never null.
        // Out-of-range codes such as -1 or 19 print as blank text.
        String statusStr = "";
        switch (status) {
            case 0:
                statusStr = "待付款";
                break;
            case 1:
                statusStr = "待发货";
                break;
            case 2:
                statusStr = "已发货";
                break;
            case 3:
                statusStr = "已完成";
                break;
            case 4:
                statusStr = "已取消";
                break;
            case 5:
                statusStr = "待审核";
                break;
            case 6:
                statusStr = "待退款";
                break;
            case 7:
                statusStr = "已退款";
                break;
            case 8:
                statusStr = "拒绝退款";
                break;
            case 9:
                statusStr = "待接单";
                break;
            case 10:
                statusStr = "商家未接单";
                break;
            case 11:
                statusStr = "拒绝接单";
                break;
            case 12:
                statusStr = "待自提";
                break;
            case 13:
                statusStr = "客服介入中";
                break;
            case 14:
                statusStr = "取消退款";
                break;
            case 15:
                statusStr = "退货退款流程";
                break;
            case 16:
                statusStr = "用户申请取消";
                break;
            case 17:
                statusStr = "用户取消申请";
                break;
            case 18:
                statusStr = "拒绝取消";
                break;
            default:
                statusStr = "";
                break;
        }

        return statusStr;
    }
}
