/*
 * Customer record kept as strings plus an int id and a deleted flag. Gson maps it using the field
 * names as JSON keys, except the id, which has its own name mapping. It is Serializable so it can
 * travel whole in Intent extras; every field is a String, int or boolean. The only setter with
 * logic is setDistrict, which drops CountyName whenever the district changes, so a caller must set
 * the district before its county name. Dates stay as text; CustomerAdapter shortens them for
 * display.
 */
package com.evlalor.mims.mimsapp.activity.isp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Customer数据模型类
public class Customer implements Serializable {
    /**
     * On reading, Gson accepts either "Id" or "id"; on writing it uses "Id". Every other field is
     * matched by its exact capitalised name, such as "CustomerName".
     */
    @SerializedName(value = "Id", alternate = "id")
    private int id;

    /**
     * These four fields start as "" and the other strings start as null. When Gson builds the
     * object through the implicit no-arg constructor, a key missing from the JSON keeps its
     * default, while an explicit JSON null still overwrites it.
     */
    private String RegistrationDate = "";
    private String RegistrationDept;
    private String DeptName;
    private String OperatorEmployee;
    private String OperatorName;
    private String CustomerSource;
    private String OperatorType;
    /**
     * Stored as text with "否" as the default, not as a boolean.
     */
    private String MustContactMonthly = "否";
    private String LastContactDate;
    private String NextConnectDate;
    private String ContactLog;
    private String PhoneNumber = "";
    private String CustomerName;
    private String District;
    private String CountyName;
    private String Street;
    private String StreetName;
    private String Community;
    private String CommunityName;
    private String FamilyMembers;
    private String PackageContract;
    private String PackageContent;
    private String PackageExpiryDate;
    private String Broadband;
    private String BroadbandExpiryDate;
    private String FullFiber;
    private String FullFiberExpiryDate;
    private String SmartHome1;
    private String SmartHome2;
    private String OtherContract;
    private String OtherContractExpiryDate;
    private String Remarks;
    private String PhoneBrand;
    private String PhoneModel;
    private String PriceSegment;
    /**
     * The JSON key is "IsDeleted", but the accessors are isDeleted/setDeleted, so bean-style tools
     * see a property named "deleted".
     */
    private boolean IsDeleted = false;
    private String CreatedDate = "";
    private String ModifiedDate = "";

    // Getters and Setters
    public int getId() { return id; }
    /**
     * The id is 0 until set; CustomerAdapter.updateCustomer matches rows by this value.
     */
    public void setId(int id) { this.id = id; }
    
    public String getRegistrationDate() { return RegistrationDate; }
    public void setRegistrationDate(String registrationDate) { this.RegistrationDate = registrationDate; }
    
    public String getRegistrationDept() { return RegistrationDept; }
    public void setRegistrationDept(String registrationDept) { this.RegistrationDept = registrationDept; }

    public String getDeptName() { return DeptName; }
    public void setDeptName(String deptName) { this.DeptName = deptName; }
    
    public String getOperatorEmployee() { return OperatorEmployee; }
    public void setOperatorEmployee(String operatorEmployee) { this.OperatorEmployee = operatorEmployee; }
    
    public String getOperatorName() { return OperatorName; }
    public void setOperatorName(String operatorName) { this.OperatorName = operatorName; }
    
    public String getCustomerSource() { return CustomerSource; }
    public void setCustomerSource(String customerSource) { this.CustomerSource = customerSource; }
    
    public String getOperatorType() { return OperatorType; }
    public void setOperatorType(String operatorType) { this.OperatorType = operatorType; }
    
    public String getMustContactMonthly() { return MustContactMonthly; }
    public void setMustContactMonthly(String mustContactMonthly) { this.MustContactMonthly = mustContactMonthly; }
    
    public String getLastContactDate() { return LastContactDate; }
    public void setLastContactDate(String lastContactDate) { this.LastContactDate = lastContactDate; }
    
    public String getNextConnectDate() { return NextConnectDate; }
    public void setNextConnectDate(String nextConnectDate) { this.NextConnectDate = nextConnectDate; }
    
    public String getContactLog() { return ContactLog; }
    public void setContactLog(String contactLog) { this.ContactLog = contactLog; }
    
    public String getPhoneNumber() { return PhoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.PhoneNumber = phoneNumber; }
    
    public String getCustomerName() { return CustomerName; }
    public void setCustomerName(String customerName) { this.CustomerName = customerName; }
    
    /**
     * CountyName holds the display name for District; CustomerAdapter shows it when it is
     * non-empty.
     */
    public String getDistrict() { return District; }
    public String getCountyName() { return CountyName; }
    public void setCountyName(String countyName) { this.CountyName = countyName; }

    public void setDistrict(String district) {
        // Null-safe comparison: null to "A", "A" to null and "A" to "B" all count as a change,
        // while null to null or "A" to "A" does not.
        boolean changed = (this.District == null) ? (district != null) : !this.District.equals(district);
        this.District = district;
        if (changed) {
            // Clearing the stale name means a later setCountyName must follow. For example,
            // District "A" with CountyName "X", then setDistrict("B"), leaves CountyName null,
            // while setDistrict("A") keeps "X". Gson writes fields directly, so loading JSON never
            // triggers this.
            this.CountyName = null;
        }
    }
    
    public String getStreet() { return Street; }
    /**
     * Unlike setDistrict, setStreet and setCommunity leave StreetName and CommunityName untouched.
     */
    public void setStreet(String street) { this.Street = street; }

    public String getStreetName() { return StreetName; }
    public void setStreetName(String streetName) { this.StreetName = streetName; }

    public String getCommunity() { return Community; }
    public void setCommunity(String community) { this.Community = community; }

    public String getCommunityName() { return CommunityName; }
    public void setCommunityName(String communityName) { this.CommunityName = communityName; }
    
    public String getFamilyMembers() { return FamilyMembers; }
    public void setFamilyMembers(String familyMembers) { this.FamilyMembers = familyMembers; }
    
    public String getPackageContract() { return PackageContract; }
    public void setPackageContract(String packageContract) { this.PackageContract = packageContract; }
    
    public String getPackageContent() { return PackageContent; }
    public void setPackageContent(String packageContent) { this.PackageContent = packageContent; }
    
    public String getPackageExpiryDate() { return PackageExpiryDate; }
    public void setPackageExpiryDate(String packageExpiryDate) { this.PackageExpiryDate = packageExpiryDate; }
    
    public String getBroadband() { return Broadband; }
    public void setBroadband(String broadband) { this.Broadband = broadband; }
    
    public String getBroadbandExpiryDate() { return BroadbandExpiryDate; }
    public void setBroadbandExpiryDate(String broadbandExpiryDate) { this.BroadbandExpiryDate = broadbandExpiryDate; }
    
    public String getFullFiber() { return FullFiber; }
    public void setFullFiber(String fullFiber) { this.FullFiber = fullFiber; }
    
    public String getFullFiberExpiryDate() { return FullFiberExpiryDate; }
    public void setFullFiberExpiryDate(String fullFiberExpiryDate) { this.FullFiberExpiryDate = fullFiberExpiryDate; }
    
    public String getSmartHome1() { return SmartHome1; }
    public void setSmartHome1(String smartHome1) { this.SmartHome1 = smartHome1; }
    
    public String getSmartHome2() { return SmartHome2; }
    public void setSmartHome2(String smartHome2) { this.SmartHome2 = smartHome2; }
    
    public String getOtherContract() { return OtherContract; }
    public void setOtherContract(String otherContract) { this.OtherContract = otherContract; }
    
    public String getOtherContractExpiryDate() { return OtherContractExpiryDate; }
    public void setOtherContractExpiryDate(String otherContractExpiryDate) { this.OtherContractExpiryDate = otherContractExpiryDate; }
    
    public String getRemarks() { return Remarks; }
    public void setRemarks(String remarks) { this.Remarks = remarks; }
    
    public String getPhoneBrand() { return PhoneBrand; }
    public void setPhoneBrand(String phoneBrand) { this.PhoneBrand = phoneBrand; }
    
    public String getPhoneModel() { return PhoneModel; }
    public void setPhoneModel(String phoneModel) { this.PhoneModel = phoneModel; }
    
    public String getPriceSegment() { return PriceSegment; }
    public void setPriceSegment(String priceSegment) { this.PriceSegment = priceSegment; }
    
    public String getCreatedDate() { return CreatedDate; }
    public void setCreatedDate(String createdDate) { this.CreatedDate = createdDate; }
    
    public String getModifiedDate() { return ModifiedDate; }
    public void setModifiedDate(String modifiedDate) { this.ModifiedDate = modifiedDate; }
    
    public boolean isDeleted() { return IsDeleted; }
    /**
     * Only this flag is changed; the record stays in any list that holds it.
     */
    public void setDeleted(boolean deleted) { this.IsDeleted = deleted; }
}
