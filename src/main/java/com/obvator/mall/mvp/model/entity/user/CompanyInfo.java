/*
 * Holds a full company registration profile: legal identity, contacts, bank details, address as id
 * and name pairs, coordinates, and many licence and ID photos stored as strings. Every field is
 * boxed or a String, so any of them can be null when not supplied.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class CompanyInfo implements Serializable{
        /**
         * companyType is boxed, so null means not supplied rather than a type code of 0.
         */
        public Integer companyType;
        public String companyName;
        /** 统一社会信用代码 */
        public String creditCode;
        /** 经营截止日期 */
        public String businessTermEnd;
        /** 公司注册地址*/
        public String companyAddress;
        /** 公司电子邮箱*/
        public String companyEmail;
        /** 联系人负责人名字*/
        public String contacts;
        /** 联系人负责人手机号*/
        public String contactsMobile;
        /** 联系人邮箱*/
        public String contactsEmail;
        /** 公司注册人手机号或法人手机号*/
        public String mobile;
        /** 开户银行*/
        public Integer bankId;
        /**
         * bankName sits beside the boxed bankId and the later bankNameId. These bank fields are
         * stored independently, and none is derived from another here.
         */
        public String bankName;
        /** 开票银行*/
        public String bank;
        /** 银行账号*/
        public String bankAccount;
        /** 表示人身份证正反面及手持照*/
        public String idcardPhotoFront;
        /**
         * The back and hand-held photos follow idcardPhotoFront. The idFrontImg, idReverseImg and
         * idHoldImg trio below holds a second set of the same three views as separate fields.
         */
        public String idcardPhotoBack;
        public String idcardPhotoHandel;
        /** 身份证正反面及手持照 */
        public String idFrontImg;
        public String idReverseImg;
        public String idHoldImg;
        /** 营业执照（加盖公章）*/
        public String businessLicenseImg;
        /** 开发票信息*/
        public String billingInfoImg;
        /** 商标注册证(无则填无)*/
        public String trademarkImg;
        /** 开展公化燃料有偿接收（收费），与合作量无关*/
        public String collectorAuthImg;
        /**
         * playAuthImg and acceptanceLicenseImg hold further licence images as strings, with no
         * extra rules applied here.
         */
        public String playAuthImg;
        public String acceptanceLicenseImg;
        /** 验收报告*/
        public String inspectionReportImg;
        /**
         * id is the company record's own key, separate from bankId, bankNameId and fundAccountId.
         */
        public Integer id;
        /**
         * 省份ID
         */
        public String provinceId;
        /**
         * 所在市
         */
        public String cityId;
        /**
         * 所在区
         */
        public String areaId;
        /**
         * cityName, areaName and provinceName pair with the id strings above. Both forms are
         * stored side by side rather than one being looked up from the other.
         */
        public String cityName;
        public String areaName;

        public String provinceName;
        /**
         * 安全生产许可证
         */
        public String safetyLicenseImg;

        /**
         * The coordinates are boxed Double values, so null means unknown rather than 0.0, which
         * would be a real position.
         */
        public Double registeredLat;

        public Double registeredLon;

        public String faxNumber;
        // 其他图片
        public String otherImg;
        // 法人
        public String legalPerson;
        // 法人身份证号
        public String legalIdNumber;
        // 证照公司名称
        public String name;
        // 创建时间
        public String createTime;

        public String position;
        /** 注册号 */
        public String idNumber;
        /** 法人身份证正面 */
        public String legalIdFrontImg;
        /** 法人身份证反面 */
        public String legalIdReverseImg;
        /** 注册地址 */
        public String registeredAddress;
        /** 经营开始日期 */
        public String businessTermBegin;

        public String contactsPosition;

        /**
         * bankNameId is a second boxed bank key, alongside bankId, and is not derived from it.
         */
        public Integer bankNameId;
        /**
         * 支付密码
         */
        public String  payPassword;

        /**
         * fundAccountId is boxed and stays null until the data supplies an account.
         */
        public Integer fundAccountId;

        /** 提货授权书*/
        public String ticketCollector;
        /** 地址*/
        public String collectorAddress;
        /** 邮箱*/
        public String collectorEmail;
        /**
         * collectorMobile completes the collector contact group together with ticketCollector,
         * collectorAddress and collectorEmail.
         */
        public String collectorMobile;
}
