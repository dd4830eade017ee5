package com.syrirex;

/**
 * Field ids for the engine's field queries; codes are not contiguous and not in declaration order,
 * e.g. TIC_PRICE (61) is declared before TBANK_NUM (36).
 */
public enum IdField {

    // 身份证-姓名
    NAME(0),

    // 身份证-性别
    SEX(1),

    // 身份证-民族
    FOLK(2),

    // 身份证-生日
    BIRTHDAY(3),

    // 身份证-地址
    ADDRESS(4),

    // 身份证-号码
    NUM(5),

    // 身份证-签发机关
    ISSUE(6),

    // 身份证-有效期限
    PERIOD(7),

    // 车牌-车牌号码
    LPR_NUM(8),

    // 车牌-颜色
    LPR_PLATECOLOR(9),

    // 行驶证-车牌号码
    DP_PLATENO(10),

    // 行驶证-号牌种类
    DP_TYPE(11),

    // 行驶证-所有人
    DP_OWNER(12),

    // 行驶证-住址
    DP_ADDRESS(13),

    // 行驶证-使用性质
    DP_USECHARACTER(14),

    // 行驶证-品牌标志
    DP_MODEL(15),

    // 行驶证-车辆识别代码
    DP_VIN(16),

    // 行驶证-发动机号码
    DP_ENGINENO(17),

    // 行驶证-注册日期
    DP_REGISTER_DATE(18),

    // 行驶证-发证日期
    DP_ISSUE_DATE(19),

    // 驾驶证-证号
    DL_NUM(20),

    // 驾驶证-姓名
    DL_NAME(21),

    // 驾驶证-性别
    DL_SEX(22),

    // 驾驶证-国籍
    DL_COUNTRY(23),

    // 驾驶证-住址
    DL_ADDRESS(24),

    // 驾驶证-出生日期
    DL_BIRTHDAY(25),

    // 驾驶证-初次领证日期
    DL_ISSUE_DATE(26),

    // 驾驶证-准驾车型
    DL_CLASS(27),

    // 驾驶证-有效起始日期
    DL_VALIDFROM(28),

    // 驾驶证-有效期限
    DL_VALIDFOR(29),

    // 火车票-发车站
    TIC_START(30),

    // 火车票-车次
    TIC_NUM(31),

    // 火车票-到达站
    TIC_END(32),

    // 火车票-发车时间
    TIC_TIME(33),

    // 火车票-座号码
    TIC_SEAT(34),

    // 火车票-乘车人姓名
    TIC_NAME(35),

    // 火车票-票价
    TIC_PRICE(61),

    // 火车票-座位等级
    TIC_SEATCLASS(62),

    // 火车票-有效身份证号码
    TIC_CARDNUM(63),

    // 银行卡-卡号
    TBANK_NUM(36),

    // 银行卡-发卡行名称
    TBANK_NAME(37),

    // 银行卡-发卡行标识代码
    TBANK_ORGCODE(38),

    // 银行卡-卡类
    TBANK_CLASS(39),

    // 银行卡-卡种名称
    TBANK_CARD_NAME(40),

    // 银行卡-卡号区域
    TBANK_NUM_REGION(41),

    // 银行卡-卡号校验状态
    TBANK_NUM_CHECKSTATUS(42),

    // 银行卡-卡片数据流
    TBANK_IMG_STREAM(43),

    // 银行卡-卡片数据流长度
    TBANK_LENTH_IMGSTREAM(44),

    /**
     * Codes 45 to 49 are declared without labels and are passed to the engine as they stand.
     */
    SSC_NAME(45),

    SSC_NUM(46),

    SSC_SHORTNUM(47),

    SSC_PERIOD(48),

    SSC_BANKNUM(49),

    // 护照-护照号
    PAS_PASNO(50),

    // 护照-姓名
    PAS_NAME(51),

    // 护照-性别
    PAS_SEX(52),

    // 护照-身份证号
    PAS_IDCARDNUM(53),

    // 护照-出生日期
    PAS_BIRTH(54),

    // 护照-出生地点
    PAS_PLACE_BIRTH(55),

    // 护照-签发日期
    PAS_DATE_ISSUE(56),

    // 护照-有效期限
    PAS_DATE_EXPIRY(57),

    // 护照-签发地点
    PAS_PLACE_ISSUE(58),

    // 护照-国籍
    PAS_NATION_NAME(59),

    // 护照-机读码（MRZ Code）
    PAS_MACHINE_RCODE(60),

    // 户口本-姓名
    HSL_NAME(64),

    // 户口本-号码
    HSL_NUM(65),

    // 户口本-签发日期
    HSL_DATE(66),

    /**
     * Codes 67 and 68 carry no label; gaps such as 69 to 71 and 81 to 83 have no constant.
     */
    HSL_FIGURE(67),

    HSL_FIGURE_SUM(68),

    // 营业执照-统一社会信用代码
    BLIC_CODE(72),

    // 营业执照-公司名称
    BLIC_NAME(73),

    // 营业执照-类型
    BLIC_TYPE(74),

    // 营业执照-地址
    BLIC_ADDR(75),

    // 营业执照-法定代表人
    BLIC_PERSON(76),

    // 营业执照-注册资本
    BLIC_CAPTIAL(77),

    // 营业执照-成立日期
    BLIC_DATE(78),

    // 营业执照-营业期限
    BLIC_PERIOD(79),

    // 营业执照-登记机关
    BLIC_ISSUE(80),

    // 发票-发票代码
    INV_CODE(84),

    // 发票-发票号码
    INV_NUM(85),

    // 发票-开票日期
    INV_DATE(86),

    // 发票-购买方名称
    INV_BUY(87),

    // 发票-购买方代码
    INV_BUYCODE(88),

    // 发票-销售方名称
    INV_SALE(89),

    // 发票-销售方代码
    INV_SALECODE(90),

    // 发票-货物及应税服务名称
    INV_PRODUCT(91),

    // 发票-价税合计
    INV_PRICE_TAX(92),

    // 发票-金额合计
    INV_PRICE(93),

    // 发票-税额合计
    INV_TAX(94),

    // 发票-备注
    INV_MARK(95),

    // 发票-税率
    INV_TAXRATE(96),

    // 纯文本信息
    DOC_TEXT(100),

    /**
     * Codes 109 to 115 form one unlabelled group.
     */
    EEP_NUM(109),

    EEP_NAME(110),

    EEP_BIRTH(111),

    EEP_SEX(112),

    EEP_PERIOD(113),

    EEP_PLACE_ISSUE(114),

    EEP_MACHINE_RCODE(115),

    // 结婚证-持证人
    MAR_OWNER(119),

    // 结婚证-有效期限
    MAR_PERIOD(120),

    // 结婚证-证号
    MAR_NUM(121),

    // 结婚证-丈夫姓名
    MAR_MAN(122),

    // 结婚证-丈夫出生日期
    MAR_MAN_BIRTH(123),

    // 结婚证-丈夫公民身份号码
    MAR_MAN_NUM(124),

    // 结婚证-妻子姓名
    MAR_WIFE(125),

    // 结婚证-妻子出生日期
    MAR_WIFE_BIRTH(126),

    // 结婚证-妻子公民身份号码
    MAR_WIFE_NUM(127),

    /**
     * Codes 131 to 153 form one unlabelled group.
     */
    RES_TYPE(131),

    RES_HOLDER(132),

    RES_NUM(133),

    RES_ADDRESS(134),

    RES_PERIOD(135),

    RES_NAME(136),

    RES_RELATIONSHIP(137),

    RES_USED_NAME(138),

    RES_SEX(139),

    RES_PLACE_BIRTH(140),

    RES_FLOK(141),

    RES_COUNTRY(142),

    RES_BIRTH(143),

    RES_OTHER_ADDR(144),

    RES_RELIGION(145),

    RES_CARDNUM(146),

    RES_HEIGHT(147),

    RES_BLOOD(148),

    RES_EDUCATION(149),

    RES_MARRY(150),

    RES_MILITARY(151),

    RES_SERVICE_ADDR(152),

    RES_OCCUPATION(153),

    /**
     * Codes 157 and 161 to 166 are unlabelled single fields.
     */
    YQZ_STRING(157),

    LFOA_PERMITNUM(161),

    LFOA_SERIALNUM(162),

    LFOA_COMPANY(163),

    LFOA_LEGALPERSON(164),

    LFOA_BANKNAME(165),

    LFOA_ACCOUNTNUM(166),

    // 枚举上限
    TMAX(170);

    public int code;

    IdField(int id) {
        this.code = id;
    }

    /**
     * Linear scan; returns null for codes with no constant, including the gaps between groups.
     */
    public static IdField fromCode(int code) {
        for (IdField field: IdField.values()) {
            if (field.code == code) {
                return field;
            }
        }
        return null;
    }
}
