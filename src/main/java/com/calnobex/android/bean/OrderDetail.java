/*
 * Holds one order's details as a mutable bean, with a getter and setter for each field, and lets
 * the whole object travel through an Android Parcel. writeToParcel flattens the fields into the
 * Parcel in one fixed sequence. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence to rebuild an object with equal values. The two methods share
 * nothing but the Parcel's read position, so their matching order is the whole contract. Nullable
 * amounts are boxed Floats and attachments are lists of AttachmentsDetail, and both are parceled
 * with calls that keep null apart from zero or empty.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable directly, and writeToParcel and the Parcel constructor below cover only
 * the fields declared in this class, so a new field needs a getter, a setter and a matching slot
 * in both of those methods.
 */
public class OrderDetail extends BaseResData implements Parcelable{
	
	private String guid;//订单id
	
	private String orderNumber;//订单号
	
	private String dealerName;//经销商名字
	
	private String dealerGuid;//经销商id
	
	private String brandName;//品牌名字
	
	private String modelName;//车型name
	
	private String vehicleCode;//车型代码
	
	private String color;//颜色
	
	private String certificateNo;//合格证号码
	
	private String vin;//车架号
	
	private String engineNo;//发动机号码
	
	private String gpsNo;//GPS 号码
	
	/**
	 * A primitive long, so an unset date reads as 0 rather than null; it is parceled with
	 * writeLong and readLong without any conversion.
	 */
	private long loanDate;//放款日期 long
	
	private long warehousingDate;//入库日期，long
	
	/**
	 * Day counts are kept as Strings, not numbers, so this class passes them through unparsed and
	 * a null stays null across a parcel.
	 */
	private String onthewayDays;//在途天数
	
	/**
	 * Unlike loanDate and warehousingDate this date is a String, so it is parceled with
	 * writeString rather than writeLong.
	 */
	private String repaymentDate;//回款日期
	
	private String leaseDays;//租赁天数
	
	/**
	 * Prices and amounts are boxed Float so a missing value can be null, which is why they are
	 * parceled with writeValue instead of writeFloat.
	 */
	private Float guidancePrice;//指导价
	
	private Float openingPrice;//开票价
	
	private Float valuationPrice;//估值价
	
	private Float cashDeposit;//现金保证金
	
	private Float dischargeAmount;//卖车金额
	
	private Float rentalRepaymentAmount;
	
	/**
	 * Unlike the neighbouring amounts this one is a String, so it is parceled with writeString and
	 * never parsed here.
	 */
	private String repaymentAmount;
	
	/**
	 * The int state fields default to 0 when nothing sets them, and this class never interprets
	 * their values.
	 */
	private int state;//订单状态
	
	private int vehicleState;//整体车辆状态
	
	private int vehicleCredentialsState;//车辆证件状态
	
	private int vehicleKeyState;//车辆钥匙状态
	
	/**
	 * Each interest payment is a String date paired with a Float amount, and the first, second and
	 * third pairs are all parceled date first, then amount.
	 */
	private String firstInterestPaymentDate;//第一次付息日期
	
	private Float  firstInterestPaymentAmount;//第一次付息金额
	
	private String secondInterestPaymentDate;
	
	private Float secondInterestPaymentAmount;
	
	private String thirdInterestPaymentDate;
	
	private Float thirdInterestPaymentAmount;
	
	private Float defaultInterestAmount;//违约金额
	
	private String dealerBankGuid;
	
	private String repaymentAccount;//回款账户
	
	private String capitalName;//资金端名称
	
	private String capitalGuid;//资金端id
	
	private String financialProductName;//产品名称
	
	private String financialProductGuid;//产品id
	
	private String contractUrl;//合同链接
	
	private String contractFileName;//合同文件名称
	
	private String contractFilePath;//合同文件路径
	
	private String contractId;//合同id
	
	private String suggestion;
	
	/**
	 * A primitive long like the other dates, so it is 0 until set and is parceled with writeLong.
	 */
	private long createdAt;//订单上传时间
	
	private String seriesName;//车系名字
	
	private String vehicleOrderNumber;//车系合同号
	
	/**
	 * Any attachment list may be null; writeTypedList and createTypedArrayList bring a null list
	 * back as null and a non-null list back as a new ArrayList of AttachmentsDetail.
	 */
	private List<AttachmentsDetail> orderAttachments;//订单图片
	
	private List<AttachmentsDetail> voucherAttachments;//凭证图片
	
	/**
	 * Parceled between the first two attachment lists and the PDF addresses, so its position in
	 * both parcel methods must stay paired.
	 */
	private int loanState;
	
	private String viewpdfUrl;//viewpdf地址
	
	private String downloadUrl;//viewpdf下载地址
	
	private int repaymentState;//还款状态

	/**
	 * gpsId and garageId are primitive longs, so an unset id reads as 0, not null.
	 */
	private long gpsId;//GPS id
	
	private long garageId;//车库 id
	
	private String garageGuid;//车库guid
	
	/**
	 * These three lists are the last values in the parcel, written and read in this order.
	 */
	private List<AttachmentsDetail> orderAttachmentFiles;//订单附件列表 
	
	private List<AttachmentsDetail> voucherAttachmentFiles;//凭证附件列表
	
	private List<AttachmentsDetail> carPicAttachments;//车辆照片列表
	
	

	public String getGarageGuid() {
		return garageGuid;
	}

	public void setGarageGuid(String garageGuid) {
		this.garageGuid = garageGuid;
	}

	public long getGpsId() {
		return gpsId;
	}

	public void setGpsId(long gpsId) {
		this.gpsId = gpsId;
	}

	public long getGarageId() {
		return garageId;
	}

	public void setGarageId(long garageId) {
		this.garageId = garageId;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller who changes it changes this object
	 * and any later parcel of it.
	 */
	public List<AttachmentsDetail> getOrderAttachmentFiles() {
		return orderAttachmentFiles;
	}

	/**
	 * Keeps the caller's list reference, so changes the caller makes to that list afterwards also
	 * show up here.
	 */
	public void setOrderAttachmentFiles(List<AttachmentsDetail> orderAttachmentFiles) {
		this.orderAttachmentFiles = orderAttachmentFiles;
	}

	public List<AttachmentsDetail> getVoucherAttachmentFiles() {
		return voucherAttachmentFiles;
	}

	public void setVoucherAttachmentFiles(List<AttachmentsDetail> voucherAttachmentFiles) {
		this.voucherAttachmentFiles = voucherAttachmentFiles;
	}

	public List<AttachmentsDetail> getCarPicAttachments() {
		return carPicAttachments;
	}

	public void setCarPicAttachments(List<AttachmentsDetail> carPicAttachments) {
		this.carPicAttachments = carPicAttachments;
	}

	public int getRepaymentState() {
		return repaymentState;
	}

	public void setRepaymentState(int repaymentState) {
		this.repaymentState = repaymentState;
	}

	public String getViewpdfUrl() {
		return viewpdfUrl;
	}

	public void setViewpdfUrl(String viewpdfUrl) {
		this.viewpdfUrl = viewpdfUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getVehicleOrderNumber() {
		return vehicleOrderNumber;
	}

	public void setVehicleOrderNumber(String vehicleOrderNumber) {
		this.vehicleOrderNumber = vehicleOrderNumber;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getDealerGuid() {
		return dealerGuid;
	}

	public void setDealerGuid(String dealerGuid) {
		this.dealerGuid = dealerGuid;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getVehicleCode() {
		return vehicleCode;
	}

	public void setVehicleCode(String vehicleCode) {
		this.vehicleCode = vehicleCode;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getGpsNo() {
		return gpsNo;
	}

	public void setGpsNo(String gpsNo) {
		this.gpsNo = gpsNo;
	}

	public long getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(long loanDate) {
		this.loanDate = loanDate;
	}

	public long getWarehousingDate() {
		return warehousingDate;
	}

	public void setWarehousingDate(long warehousingDate) {
		this.warehousingDate = warehousingDate;
	}

	public String getOnthewayDays() {
		return onthewayDays;
	}

	public void setOnthewayDays(String onthewayDays) {
		this.onthewayDays = onthewayDays;
	}

	public String getRepaymentDate() {
		return repaymentDate;
	}

	public void setRepaymentDate(String repaymentDate) {
		this.repaymentDate = repaymentDate;
	}

	public String getLeaseDays() {
		return leaseDays;
	}

	public void setLeaseDays(String leaseDays) {
		this.leaseDays = leaseDays;
	}

	/**
	 * May return null, so a caller that assigns the result to a float must check first, or
	 * auto-unboxing throws a NullPointerException.
	 */
	public Float getGuidancePrice() {
		return guidancePrice;
	}

	public void setGuidancePrice(Float guidancePrice) {
		this.guidancePrice = guidancePrice;
	}

	public Float getOpeningPrice() {
		return openingPrice;
	}

	public void setOpeningPrice(Float openingPrice) {
		this.openingPrice = openingPrice;
	}

	public Float getValuationPrice() {
		return valuationPrice;
	}

	public void setValuationPrice(Float valuationPrice) {
		this.valuationPrice = valuationPrice;
	}

	public Float getCashDeposit() {
		return cashDeposit;
	}

	public void setCashDeposit(Float cashDeposit) {
		this.cashDeposit = cashDeposit;
	}

	public Float getDischargeAmount() {
		return dischargeAmount;
	}

	public void setDischargeAmount(Float dischargeAmount) {
		this.dischargeAmount = dischargeAmount;
	}

	public Float getRentalRepaymentAmount() {
		return rentalRepaymentAmount;
	}

	public void setRentalRepaymentAmount(Float rentalRepaymentAmount) {
		this.rentalRepaymentAmount = rentalRepaymentAmount;
	}

	public String getRepaymentAmount() {
		return repaymentAmount;
	}

	public void setRepaymentAmount(String repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getVehicleState() {
		return vehicleState;
	}

	public void setVehicleState(int vehicleState) {
		this.vehicleState = vehicleState;
	}

	public int getVehicleCredentialsState() {
		return vehicleCredentialsState;
	}

	public void setVehicleCredentialsState(int vehicleCredentialsState) {
		this.vehicleCredentialsState = vehicleCredentialsState;
	}

	public int getVehicleKeyState() {
		return vehicleKeyState;
	}

	public void setVehicleKeyState(int vehicleKeyState) {
		this.vehicleKeyState = vehicleKeyState;
	}

	public String getFirstInterestPaymentDate() {
		return firstInterestPaymentDate;
	}

	public void setFirstInterestPaymentDate(String firstInterestPaymentDate) {
		this.firstInterestPaymentDate = firstInterestPaymentDate;
	}

	public Float getFirstInterestPaymentAmount() {
		return firstInterestPaymentAmount;
	}

	public void setFirstInterestPaymentAmount(Float firstInterestPaymentAmount) {
		this.firstInterestPaymentAmount = firstInterestPaymentAmount;
	}

	public String getSecondInterestPaymentDate() {
		return secondInterestPaymentDate;
	}

	public void setSecondInterestPaymentDate(String secondInterestPaymentDate) {
		this.secondInterestPaymentDate = secondInterestPaymentDate;
	}

	public Float getSecondInterestPaymentAmount() {
		return secondInterestPaymentAmount;
	}

	public void setSecondInterestPaymentAmount(Float secondInterestPaymentAmount) {
		this.secondInterestPaymentAmount = secondInterestPaymentAmount;
	}

	public String getThirdInterestPaymentDate() {
		return thirdInterestPaymentDate;
	}

	public void setThirdInterestPaymentDate(String thirdInterestPaymentDate) {
		this.thirdInterestPaymentDate = thirdInterestPaymentDate;
	}

	public Float getThirdInterestPaymentAmount() {
		return thirdInterestPaymentAmount;
	}

	public void setThirdInterestPaymentAmount(Float thirdInterestPaymentAmount) {
		this.thirdInterestPaymentAmount = thirdInterestPaymentAmount;
	}

	public Float getDefaultInterestAmount() {
		return defaultInterestAmount;
	}

	public void setDefaultInterestAmount(Float defaultInterestAmount) {
		this.defaultInterestAmount = defaultInterestAmount;
	}

	public String getDealerBankGuid() {
		return dealerBankGuid;
	}

	public void setDealerBankGuid(String dealerBankGuid) {
		this.dealerBankGuid = dealerBankGuid;
	}

	public String getRepaymentAccount() {
		return repaymentAccount;
	}

	public void setRepaymentAccount(String repaymentAccount) {
		this.repaymentAccount = repaymentAccount;
	}

	public String getCapitalName() {
		return capitalName;
	}

	public void setCapitalName(String capitalName) {
		this.capitalName = capitalName;
	}

	public String getCapitalGuid() {
		return capitalGuid;
	}

	public void setCapitalGuid(String capitalGuid) {
		this.capitalGuid = capitalGuid;
	}

	public String getFinancialProductName() {
		return financialProductName;
	}

	public void setFinancialProductName(String financialProductName) {
		this.financialProductName = financialProductName;
	}

	public String getFinancialProductGuid() {
		return financialProductGuid;
	}

	public void setFinancialProductGuid(String financialProductGuid) {
		this.financialProductGuid = financialProductGuid;
	}

	public String getContractUrl() {
		return contractUrl;
	}

	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}

	public String getContractFileName() {
		return contractFileName;
	}

	public void setContractFileName(String contractFileName) {
		this.contractFileName = contractFileName;
	}

	public String getContractFilePath() {
		return contractFilePath;
	}

	public void setContractFilePath(String contractFilePath) {
		this.contractFilePath = contractFilePath;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public List<AttachmentsDetail> getOrderAttachments() {
		return orderAttachments;
	}

	public void setOrderAttachments(List<AttachmentsDetail> orderAttachments) {
		this.orderAttachments = orderAttachments;
	}

	public List<AttachmentsDetail> getVoucherAttachments() {
		return voucherAttachments;
	}

	public void setVoucherAttachments(List<AttachmentsDetail> voucherAttachments) {
		this.voucherAttachments = voucherAttachments;
	}

	public int getLoanState() {
		return loanState;
	}

	public void setLoanState(int loanState) {
		this.loanState = loanState;
	}

	/**
	 * Zero means the parcel is not flagged as holding special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field declared here in a fixed sequence that the Parcel constructor must mirror
	 * type for type; flags is not used. For example, if a String were inserted after vin here but
	 * not in the constructor, engineNo would receive that new value and every later read would
	 * land one slot off.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.guid);
		dest.writeString(this.orderNumber);
		dest.writeString(this.dealerName);
		dest.writeString(this.dealerGuid);
		dest.writeString(this.brandName);
		dest.writeString(this.modelName);
		dest.writeString(this.vehicleCode);
		dest.writeString(this.color);
		dest.writeString(this.certificateNo);
		dest.writeString(this.vin);
		dest.writeString(this.engineNo);
		dest.writeString(this.gpsNo);
		// Dates go out as raw longs, with no conversion.
		dest.writeLong(this.loanDate);
		dest.writeLong(this.warehousingDate);
		dest.writeString(this.onthewayDays);
		dest.writeString(this.repaymentDate);
		dest.writeString(this.leaseDays);
		// writeValue records a type marker before the value, so a null Float comes back as null:
		// guidancePrice null reads back as null, and 12.5f reads back as 12.5f.
		dest.writeValue(this.guidancePrice);
		dest.writeValue(this.openingPrice);
		dest.writeValue(this.valuationPrice);
		dest.writeValue(this.cashDeposit);
		dest.writeValue(this.dischargeAmount);
		dest.writeValue(this.rentalRepaymentAmount);
		// repaymentAmount is a String, so it breaks the run of writeValue calls, and the reader
		// uses readString at the same spot.
		dest.writeString(this.repaymentAmount);
		dest.writeInt(this.state);
		dest.writeInt(this.vehicleState);
		dest.writeInt(this.vehicleCredentialsState);
		dest.writeInt(this.vehicleKeyState);
		dest.writeString(this.firstInterestPaymentDate);
		dest.writeValue(this.firstInterestPaymentAmount);
		dest.writeString(this.secondInterestPaymentDate);
		dest.writeValue(this.secondInterestPaymentAmount);
		dest.writeString(this.thirdInterestPaymentDate);
		dest.writeValue(this.thirdInterestPaymentAmount);
		dest.writeValue(this.defaultInterestAmount);
		dest.writeString(this.dealerBankGuid);
		dest.writeString(this.repaymentAccount);
		dest.writeString(this.capitalName);
		dest.writeString(this.capitalGuid);
		dest.writeString(this.financialProductName);
		dest.writeString(this.financialProductGuid);
		dest.writeString(this.contractUrl);
		dest.writeString(this.contractFileName);
		dest.writeString(this.contractFilePath);
		dest.writeString(this.contractId);
		dest.writeString(this.suggestion);
		dest.writeLong(this.createdAt);
		dest.writeString(this.seriesName);
		dest.writeString(this.vehicleOrderNumber);
		// writeTypedList writes the size and then each element's own parcel data; a null list is
		// written as size -1.
		dest.writeTypedList(this.orderAttachments);
		dest.writeTypedList(this.voucherAttachments);
		// loanState sits between the attachment lists and the URLs, and both sides must keep this
		// exact interleaving.
		dest.writeInt(this.loanState);
		dest.writeString(this.viewpdfUrl);
		dest.writeString(this.downloadUrl);
		dest.writeInt(this.repaymentState);
		dest.writeLong(this.gpsId);
		dest.writeLong(this.garageId);
		dest.writeString(this.garageGuid);
		// Any field appended after these lists must also be read after them in the constructor.
		dest.writeTypedList(this.orderAttachmentFiles);
		dest.writeTypedList(this.voucherAttachmentFiles);
		dest.writeTypedList(this.carPicAttachments);
	}

	/**
	 * Leaves every reference field null and every primitive 0 until setters run, and it is the
	 * only public constructor.
	 */
	public OrderDetail() {
	}

	/**
	 * Rebuilds an instance by reading the Parcel in the same sequence writeToParcel used. Being
	 * protected, it is reachable from this package and from subclasses, while other code goes
	 * through CREATOR.
	 */
	protected OrderDetail(Parcel in) {
		// readString returns null where writeString wrote null, so null text fields survive the
		// round trip.
		this.guid = in.readString();
		this.orderNumber = in.readString();
		this.dealerName = in.readString();
		this.dealerGuid = in.readString();
		this.brandName = in.readString();
		this.modelName = in.readString();
		this.vehicleCode = in.readString();
		this.color = in.readString();
		this.certificateNo = in.readString();
		this.vin = in.readString();
		this.engineNo = in.readString();
		this.gpsNo = in.readString();
		// Must stay readLong to match writeLong; reading these two longs as ints would misalign
		// every later field.
		this.loanDate = in.readLong();
		this.warehousingDate = in.readLong();
		this.onthewayDays = in.readString();
		this.repaymentDate = in.readString();
		this.leaseDays = in.readString();
		// The cast is needed because readValue returns Object, and a null written by writeValue
		// comes back as null, which the cast accepts.
		this.guidancePrice = (Float) in.readValue(Float.class.getClassLoader());
		this.openingPrice = (Float) in.readValue(Float.class.getClassLoader());
		this.valuationPrice = (Float) in.readValue(Float.class.getClassLoader());
		this.cashDeposit = (Float) in.readValue(Float.class.getClassLoader());
		this.dischargeAmount = (Float) in.readValue(Float.class.getClassLoader());
		this.rentalRepaymentAmount = (Float) in.readValue(Float.class.getClassLoader());
		// readString here matches the single writeString among the amount values.
		this.repaymentAmount = in.readString();
		this.state = in.readInt();
		this.vehicleState = in.readInt();
		this.vehicleCredentialsState = in.readInt();
		this.vehicleKeyState = in.readInt();
		this.firstInterestPaymentDate = in.readString();
		this.firstInterestPaymentAmount = (Float) in.readValue(Float.class.getClassLoader());
		this.secondInterestPaymentDate = in.readString();
		this.secondInterestPaymentAmount = (Float) in.readValue(Float.class.getClassLoader());
		this.thirdInterestPaymentDate = in.readString();
		this.thirdInterestPaymentAmount = (Float) in.readValue(Float.class.getClassLoader());
		this.defaultInterestAmount = (Float) in.readValue(Float.class.getClassLoader());
		this.dealerBankGuid = in.readString();
		this.repaymentAccount = in.readString();
		this.capitalName = in.readString();
		this.capitalGuid = in.readString();
		this.financialProductName = in.readString();
		this.financialProductGuid = in.readString();
		this.contractUrl = in.readString();
		this.contractFileName = in.readString();
		this.contractFilePath = in.readString();
		this.contractId = in.readString();
		this.suggestion = in.readString();
		this.createdAt = in.readLong();
		this.seriesName = in.readString();
		this.vehicleOrderNumber = in.readString();
		// createTypedArrayList reads the size written by writeTypedList and builds each element
		// through AttachmentsDetail.CREATOR: size -1 gives null, and 0 gives an empty list.
		this.orderAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
		this.voucherAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
		// Read between the lists, mirroring where writeToParcel placed it.
		this.loanState = in.readInt();
		this.viewpdfUrl = in.readString();
		this.downloadUrl = in.readString();
		this.repaymentState = in.readInt();
		this.gpsId = in.readLong();
		this.garageId = in.readLong();
		this.garageGuid = in.readString();
		// The last three lists close the parcel, in the same order they were written.
		this.orderAttachmentFiles = in.createTypedArrayList(AttachmentsDetail.CREATOR);
		this.voucherAttachmentFiles = in.createTypedArrayList(AttachmentsDetail.CREATOR);
		this.carPicAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
	}

	/**
	 * The framework finds this public static field by name to rebuild OrderDetail objects from a
	 * Parcel, for instance when one is passed in an Intent extra or a Bundle, so renaming or
	 * removing it breaks unparceling.
	 */
	public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
		@Override
		public OrderDetail createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, so the read sequence is kept in one place.
			return new OrderDetail(source);
		}

		@Override
		public OrderDetail[] newArray(int size) {
			// Returns an array of nulls of the requested size, which the framework fills when it
			// unparcels an array of OrderDetail.
			return new OrderDetail[size];
		}
	};
}
