/*
 * Holds one record whose fields start at non-null defaults, empty strings, 0 for Number and
 * BigDecimal zero for the amounts, except JiFen, which starts null. The no-argument constructor
 * keeps those defaults, while the 21-argument constructor assigns its arguments straight to the
 * fields and skips the setters' handling of null and empty values. The setters for sPerc and
 * CPrice turn null into zero and those for Color, Gift and Config turn values Common.isEmpty
 * reports empty into "", while getCPrice and getsNote repair their field when it is read.
 */
package com.evlalor.mims.mimsapp.Model;

import com.evlalor.mims.mimsapp.Common;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillD_Sale implements Serializable {

	private String     BillID="";
	private String     ResID="";
	private String     ResName="";
	private int Number=0;
	private BigDecimal Price=new BigDecimal(0);
	private BigDecimal Money=new BigDecimal(0);
	private BigDecimal CPrice=new BigDecimal(0);
	private BigDecimal KPrice=new BigDecimal(0);
	private String     Remark="";
	private String     WareHouseID="";
	private String     WareHouseName="";
	private String     Color="";
	private String     Gift="";
	private String     Config="";
	private String     CodeID="";
    private String     HandID="";
    private String     HandName="";
	private String     ClientID="";
	private String ClientName="";
	private String DeptID="";
	private BigDecimal sPerc=new BigDecimal(0);
	private String     sNote="";
	/**
	 * JiFen has no initializer, so after the no-argument constructor it is null, unlike every
	 * other BigDecimal field here.
	 */
	private BigDecimal JiFen;

	public BigDecimal getJiFen() {
		return JiFen;
	}

	public void setJiFen(BigDecimal jiFen) {
		JiFen = jiFen;
	}

	public XST_BillD_Sale()
	{
	}

	/**
	 * Argument order differs from field order: KPrice comes before deptID and remark, and codeId,
	 * handId and clientId precede sPerc. HandName and ClientName are not parameters and keep their
	 * "" defaults. A null argument is stored as given and overrides the default, so a null price
	 * leaves Price null.
	 */
	public XST_BillD_Sale(String billId, String resId, String resName, int number, BigDecimal price, BigDecimal money, BigDecimal CPrice, BigDecimal KPrice,String deptID,String remark, String wareHouseID, String wareHouseName, String color, String gift, String config, String codeId, String handId, String clientId, BigDecimal sPerc, String sNote,BigDecimal JiFen) {
		this.BillID = billId;
		this.ResID = resId;
		this.ResName = resName;
		this.Number = number;
		this.Price = price;
		this.Money = money;
		this.CPrice = CPrice;
		this.Remark = remark;
		this.WareHouseID = wareHouseID;
		this.WareHouseName = wareHouseName;
		this.Color = color;
		this.Gift = gift;
		this.Config = config;
		this.CodeID = codeId;
		this.HandID = handId;
		this.ClientID = clientId;
		this.DeptID=deptID;
		this.KPrice=KPrice;
		this.sPerc=sPerc;
		this.sNote=sNote;
		this.JiFen=JiFen;
	}

	public String getHandName() {
		return HandName;
	}

	public void setHandName(String handName) {
		HandName = handName;
	}

	public String getClientName() {
		return ClientName;
	}

	public void setClientName(String clientName) {
		ClientName = clientName;
	}

	public BigDecimal getsPerc() {
		return sPerc;
	}

	public void setsPerc(BigDecimal perc) {
		// For example setsPerc(null) stores a BigDecimal zero, while setsPerc(new BigDecimal("5"))
		// stores that same object.
		this.sPerc = perc==null?new BigDecimal(0):perc;
	}

	public String getsNote() {
		// This read writes "" back into the field whenever Common.isEmpty reports it empty, so a
		// note set through setsNote or the constructor is only normalised when it is first read.
		if (Common.isEmpty(sNote)) {
			sNote="";
		}
		return sNote;
	}

	public void setsNote(String sNote) {
		this.sNote = sNote;
	}

	public BigDecimal getKPrice() {
		return KPrice;
	}

	public void setKPrice(BigDecimal KPrice) {
		// Unlike setCPrice, this setter stores null as given, so getKPrice can return null after
		// setKPrice(null).
		this.KPrice = KPrice;
	}

	public String getDeptID() {
		return DeptID;
	}

	public void setDeptID(String DeptID) {
		this.DeptID = DeptID;
	}

	public BigDecimal getCPrice() {
		// CPrice can still be null here because the constructor assigns it without the setter's
		// check; this read replaces null with zero in the field itself, so after construction with
		// a null CPrice the first and every later getCPrice returns the same zero object.
		if(CPrice==null) {CPrice=new BigDecimal(0);}
		return CPrice;
	}

	public void setCPrice(BigDecimal CPrice) {
		if (CPrice==null)  {this.CPrice = new BigDecimal(0);} else {this.CPrice = CPrice;}
	}

	public String getResName() {
		return ResName;
	}

	public void setResName(String resName) {
		ResName = resName;
	}

	public String getWareHouseName() {
		return WareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		WareHouseName = wareHouseName;
	}

	public String getBillID() {
		return BillID;
	}

	public void setBillID(String billID) {
		BillID = billID;
	}

	public String getResID() {
		return ResID;
	}

	public void setResID(String resID) {
		ResID = resID;
	}

	public int getNumber() {
		return Number;
	}

	public void setNumber(int number) {
		Number = number;
	}

	public BigDecimal getPrice() {
		return Price;
	}

	public void setPrice(BigDecimal price) {
		Price = price;
	}

	public BigDecimal getMoney() {
		return Money;
	}

	public void setMoney(BigDecimal money) {
		Money = money;
	}
	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getWareHouseID() {
		return WareHouseID;
	}

	public void setWareHouseID(String wareHouseID) {
		WareHouseID = wareHouseID;
	}

	public String getColor() {
		return Color;
	}

	public void setColor(String color) {
		// Color, Gift and Config store "" in place of any value Common.isEmpty reports empty, but
		// values passed through the constructor are stored without this step.
		this.Color = Common.isEmpty(color)?"":color;
	}

	public String getGift() {
		return Gift;
	}

	public void setGift(String gift) {
		this.Gift = Common.isEmpty(gift)?"":gift;
	}

	public String getConfig() {
		return Config;
	}

	public void setConfig(String config) {
		this.Config = Common.isEmpty(config)?"":config;
	}

	public String getCodeID() {
		return CodeID;
	}

	public void setCodeID(String codeID) {
		CodeID = codeID;
	}

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handId) {
        HandID = handId;
    }

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientId) {
		ClientID = clientId;
	}


}
