/*
 * Holds one employee record sent through an open API, combining personal details with nested
 * contact, service-length, employment, region, assignment and position-history parts. Most
 * base-data references come in pairs: a String *_number field, documented with its base-data form,
 * and a Long field of the same stem. Nothing in this class converts one half into the other, so
 * the code that fills the model decides which half is used. Fields are package-private, so code in
 * the same package can bypass the accessors. Nested parts marked @Valid are validated in cascade
 * and the others are not.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Size;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Assignment;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Empentrel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Empposorgrel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.MultiLanguageModel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerContact;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerRegion;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerSerlen;

@ApiModel
 public class EmployeeModel implements Serializable,BaseModel {

    /**
     * Fixed serialization ID; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID=-6891987729955946992L;
    //是否主任职，默认为true
    Boolean isprimary=true;

    //生效日期，填写最早入职日期
    @ApiParam(value = "生效日期，填写最早入职日期", required = true, example = "2010-11-11")
    Date bsed;

    //员工系统ID    string
    @ApiParam(value = "员工系统ID", example = "KD000718-01")
    String number;

    //变动操作    number
    @ApiParam(value = "变动操作number，基础资料标识hpfs_chgaction", example = "101010_S")
    String chgaction_number;
    /**
     * Long half of the chgaction pair. It has no initializer, so it stays null unless set
     * explicitly; setting chgaction_number does not touch it.
     */
    Long chgaction;

    //全球员工number    string
    @ApiParam(value = "全球员工number，基础资料标识hrpi_globalperson", example = "12345")
    String globalperson_number;
    /**
     * No check here compares the String and Long halves. For example, globalperson_number "12345"
     * next to an unrelated globalperson id is kept exactly as given.
     */
    Long globalperson;

    //工号    string
    @ApiParam(value = "工号", required = true, example = "KD000718")
    String empnumber;

    //姓名    string
    @ApiParam(value = "姓名", required = true, example = "金小蝶")
    String name;

    //健康状态    number
    @ApiParam(value = "健康状态number，基础资料标识hbss_healthstatus", example = "1040_S")
    String healthstatus_number;
    /**
     * Every base-data id in this class is a boxed Long, so null marks an unset reference and no
     * default id is ever assumed here.
     */
    Long healthstatus;

    //婚姻状况    number
    @ApiParam(value = "婚姻状况number，基础资料标识hbss_marriagestatus", example = "1010_S")
    String marriagestatus_number;
    Long marriagestatus;


    //生育状况    number
    @ApiParam(value = "生育状况number，基础资料标识hbss_procreatstatus", example = "1010_S")
    String procreatstatus_number;
    Long procreatstatus;

    //子女数   number
    @ApiParam(value = "子女数")
    Integer childrennumber;

    //性别    number
    @ApiParam(value = "性别number，基础资料标识hbss_sex", required = true, example = "1010_S")
    String gender_number;
    /**
     * Neither gender_number nor this Long carries a Bean Validation constraint. The required flag
     * in the ApiParam above sits on the String half only.
     */
    Long gender;

    //国籍    number
    @ApiParam(value = "国籍number，基础资料标识hbss_nationality", required = true, example = "1020_S")
    String nationality_number;
    Long nationality;


    //出生日期    date
    @ApiParam(value = "出生日期", required = true, example = "1991-11-11")
    Date birthday;


    //民族    number
    @ApiParam(value = "民族number，基础资料标识hbss_flok", example = "1080_S")
    String folk_number;
    Long folk;

    //星座    number
    @ApiParam(value = "星座number，基础资料标识hbss_constellation", example = "1040_S")
    String constellation_number;
    Long constellation;

    //血型    number
    @ApiParam(value = "血型number，基础资料标识hbss_bloodtype", example = "1010_S")
    String nbloodtype_number;
    /**
     * The stem nbloodtype differs from the base-data form hbss_bloodtype. The accessors follow the
     * field name, so getNbloodtype and getNbloodtype_number are the names to use.
     */
    Long nbloodtype;

    //身高(cm)    number
    @ApiParam(value = "身高(cm)", example = "178")
    Integer  height;

    @ApiParam(value = "曾用名", example = "金大碟")
    MultiLanguageModel formername;

    @ApiParam(value = "头衔", example = "班长")
    MultiLanguageModel title;

    //英文名    string
    @ApiParam(value = "英文名", example = "die")
    String enname;

    //生肖    number
    @ApiParam(value = "生肖number，基础资料标识hbss_zodiac", example = "1010_S")
    String symbolicanimals_number;
    Long symbolicanimals;

    //拼音名    string
    @ApiParam(value = "拼音名", example = "jinxiaodie")
    String nameen;

    //本地语言姓名    string
    @ApiParam(value = "本地语言姓名", example = "金小蝶")
    String nativelngname;

    //显示名    string
    @ApiParam(value = "显示名", example = "金小蝶")
    String displayname;

    //结婚登记日期    date
    @ApiParam(value = "结婚登记日期", example = "2010-11-11")
    Date marriageregistdate;


    @ApiParam(value = "联系信息")
    PerContact percontact;

    @ApiParam(value = "服务年限")
    PerSerlen perserlen;

    @ApiParam(value = "雇佣信息", required = true)
    @Valid
    Empentrel empentrel;

    @ApiParam(value = "区域信息")
    PerRegion perregion;

    @ApiParam(value = "组织分配", required = true, message = "组织分配为必传属性,且目前仅支持单条维护")
    @Valid
    @Size(max = 1)
    List<Assignment> assignments;

    /**
     * Same limits as assignments: at most one element, each validated in cascade.
     */
    @ApiParam(value = "任职经历", required = true, message = "任职经历为必传属性,且目前仅支持单条维护")
    @Valid
    @Size(max = 1)
    List<Empposorgrel> empposorgrels;

    /**
     * Names the identifying field. It must stay in step with getPrimaryValue, which reads that
     * same field.
     */
    @Override
     public String getPrimaryKey() {
    return "number";
    }
    /**
     * String.valueOf receives an object, so a null number yields the four-letter text "null"
     * rather than null. A number of "KD000718-01" comes back unchanged.
     */
    @Override
    public String getPrimaryValue() {
    return String.valueOf(this.getNumber());
    }
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getChgaction_number() {
        return chgaction_number;
    }

    public void setChgaction_number(String chgaction_number) {
        this.chgaction_number = chgaction_number;
    }

    /**
     * Plain accessors follow. Each getter returns the stored reference, and each setter overwrites
     * it without checks or conversion.
     */
    public Long getChgaction() {
        return chgaction;
    }

    public void setChgaction(Long chgaction) {
        this.chgaction = chgaction;
    }

    public String getGlobalperson_number() {
        return globalperson_number;
    }

    public void setGlobalperson_number(String globalperson_number) {
        this.globalperson_number = globalperson_number;
    }

    public Long getGlobalperson() {
        return globalperson;
    }

    public void setGlobalperson(Long globalperson) {
        this.globalperson = globalperson;
    }

    public String getEmpnumber() {
        return empnumber;
    }

    public void setEmpnumber(String empnumber) {
        this.empnumber = empnumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHealthstatus_number() {
        return healthstatus_number;
    }

    public void setHealthstatus_number(String healthstatus_number) {
        this.healthstatus_number = healthstatus_number;
    }

    public Long getHealthstatus() {
        return healthstatus;
    }

    public void setHealthstatus(Long healthstatus) {
        this.healthstatus = healthstatus;
    }

    public String getMarriagestatus_number() {
        return marriagestatus_number;
    }

    public void setMarriagestatus_number(String marriagestatus_number) {
        this.marriagestatus_number = marriagestatus_number;
    }

    public Long getMarriagestatus() {
        return marriagestatus;
    }

    public void setMarriagestatus(Long marriagestatus) {
        this.marriagestatus = marriagestatus;
    }

    public String getProcreatstatus_number() {
        return procreatstatus_number;
    }

    public void setProcreatstatus_number(String procreatstatus_number) {
        this.procreatstatus_number = procreatstatus_number;
    }

    public Long getProcreatstatus() {
        return procreatstatus;
    }

    public void setProcreatstatus(Long procreatstatus) {
        this.procreatstatus = procreatstatus;
    }

    /**
     * Integer rather than int, so null means the count was not supplied and stays distinct from 0
     * children.
     */
    public Integer getChildrennumber() {
        return childrennumber;
    }

    public void setChildrennumber(Integer childrennumber) {
        this.childrennumber = childrennumber;
    }

    public String getGender_number() {
        return gender_number;
    }

    public void setGender_number(String gender_number) {
        this.gender_number = gender_number;
    }

    public Long getGender() {
        return gender;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }

    public String getNationality_number() {
        return nationality_number;
    }

    public void setNationality_number(String nationality_number) {
        this.nationality_number = nationality_number;
    }

    public Long getNationality() {
        return nationality;
    }

    public void setNationality(Long nationality) {
        this.nationality = nationality;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getFolk_number() {
        return folk_number;
    }

    public void setFolk_number(String folk_number) {
        this.folk_number = folk_number;
    }

    public Long getFolk() {
        return folk;
    }

    public void setFolk(Long folk) {
        this.folk = folk;
    }

    public String getConstellation_number() {
        return constellation_number;
    }

    public void setConstellation_number(String constellation_number) {
        this.constellation_number = constellation_number;
    }

    public Long getConstellation() {
        return constellation;
    }

    public void setConstellation(Long constellation) {
        this.constellation = constellation;
    }

    public String getNbloodtype_number() {
        return nbloodtype_number;
    }

    public void setNbloodtype_number(String nbloodtype_number) {
        this.nbloodtype_number = nbloodtype_number;
    }

    public Long getNbloodtype() {
        return nbloodtype;
    }

    public void setNbloodtype(Long nbloodtype) {
        this.nbloodtype = nbloodtype;
    }

    /**
     * Whole centimetres. Null when absent, with no range check here.
     */
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public MultiLanguageModel getFormername() {
        return formername;
    }

    public void setFormername(MultiLanguageModel formername) {
        this.formername = formername;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getSymbolicanimals_number() {
        return symbolicanimals_number;
    }

    public void setSymbolicanimals_number(String symbolicanimals_number) {
        this.symbolicanimals_number = symbolicanimals_number;
    }

    public Long getSymbolicanimals() {
        return symbolicanimals;
    }

    public void setSymbolicanimals(Long symbolicanimals) {
        this.symbolicanimals = symbolicanimals;
    }

    public String getNameen() {
        return nameen;
    }

    public void setNameen(String nameen) {
        this.nameen = nameen;
    }

    public String getNativelngname() {
        return nativelngname;
    }

    public void setNativelngname(String nativelngname) {
        this.nativelngname = nativelngname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public Date getMarriageregistdate() {
        return marriageregistdate;
    }

    public void setMarriageregistdate(Date marriageregistdate) {
        this.marriageregistdate = marriageregistdate;
    }

    public Date getBsed() {
        return bsed;
    }

    public void setBsed(Date bsed) {
        this.bsed = bsed;
    }

    /**
     * Defaults to true from the field initializer, but after setIsprimary(null) this returns null,
     * so callers that unbox it need a null check.
     */
    public Boolean getIsprimary() {
        return isprimary;
    }

    public void setIsprimary(Boolean isprimary) {
        this.isprimary = isprimary;
    }

    public PerContact getPercontact() {
        return percontact;
    }

    public void setPercontact(PerContact percontact) {
        this.percontact = percontact;
    }


    public Empentrel getEmpentrel() {
        return empentrel;
    }

    public void setEmpentrel(Empentrel empentrel) {
        this.empentrel = empentrel;
    }

    public PerRegion getPerregion() {
        return perregion;
    }

    public void setPerregion(PerRegion perregion) {
        this.perregion = perregion;
    }

    /**
     * Returns the stored list itself. Changes made through it alter this model and are not
     * re-checked against the size limit.
     */
    public List<Assignment> getAssignments() {
        return assignments;
    }

    /**
     * Accepts a list of any size. The one-element limit applies only when Bean Validation runs on
     * the model.
     */
    public void setAssignments(List<Assignment> assignments) {
        this.assignments = assignments;
    }

    public List<Empposorgrel> getEmpposorgrels() {
        return empposorgrels;
    }

    /**
     * Like setAssignments, stores the caller's list and leaves the one-element limit to
     * validation.
     */
    public void setEmpposorgrels(List<Empposorgrel> empposorgrels) {
        this.empposorgrels = empposorgrels;
    }

    public PerSerlen getPerserlen() {
        return perserlen;
    }

    public void setPerserlen(PerSerlen perserlen) {
        this.perserlen = perserlen;
    }
}
