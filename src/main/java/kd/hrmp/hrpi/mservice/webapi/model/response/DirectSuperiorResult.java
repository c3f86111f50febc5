/*
 * Response record for one employee's direct superior along a reporting line. It echoes the queried
 * employee's number and assignment number, then gives the superior's identity, avatar URL,
 * administrative organization, position, job, assignment and the type of reporting relation. Most
 * parts pair a Long ID with String names or numbers, and every field starts as null until a setter
 * fills it. The class only stores values: whatever builds the response sets the fields, and
 * serialization carries them back to the caller.
 */
package kd.hrmp.hrpi.mservice.webapi.model.response;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class DirectSuperiorResult implements Serializable {
    /**
     * Changing this constant makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -9210746210145128327L;
    // 被查询员工工号
    @ApiParam(value = "被查询员工工号", example = "yuba0209Q1")
    private String queryEmpNumber;

    // 被查询员工任职编号
    @ApiParam(value = "被查询员工任职编号", example = "yuba0209Q11003")
    private String queryRelNumber;

    // 上级员工id
    @ApiParam(value = "直接上级员工ID", example = "2274829055385708544")
    private Long superiorEmpId;

    // 上级员工工号
    @ApiParam(value = "直接上级员工工号", example = "jk546")
    private String superiorEmpNumber;

    // 上级员工姓名
    @ApiParam(value = "直接上级员工姓名", example = "张三546")
    private String superiorEmpName;

    // 上级员工头像url
    @ApiParam(value = "直接上级员工头像URL", example = "")
    private String superiorEmpAvatar;

    // 上级员工行政组织id
    @ApiParam(value = "直接上级行政组织ID", example = "100000")
    private Long superiorAdminOrgId;

    // 上级员工行政组织名称
    @ApiParam(value = "直接上级行政组织名称", example = "环宇国际集团有限公司")
    private String superiorAdminOrgName;

    // 上级员工行政组织编号
    @ApiParam(value = "直接上级行政组织编号", example = "00")
    private String superiorAdminOrgNumber;

    // 上级员工岗位id
    @ApiParam(value = "直接上级岗位ID", example = "")
    private Long superiorPosId;

    // 上级员工岗位名称
    @ApiParam(value = "直接上级岗位名称", example = "")
    private String superiorPosName;

    // 上级员工岗位编号
    @ApiParam(value = "直接上级岗位编号", example = "")
    private String superiorPosNumber;

    // 上级员工职位id
    @ApiParam(value = "直接上级职位ID", example = "2074062735368267776")
    private Long superiorJobId;

    // 上级员工职位名称
    @ApiParam(value = "直接上级职位名称", example = "职位初始化测试")
    private String superiorJobName;

    // 上级员工职位编号
    @ApiParam(value = "直接上级职位编号", example = "Tjob-191")
    private String superiorJobNumber;

    // 上级员工任职经历id
    @ApiParam(value = "直接上级任职经历ID", example = "2341620770276411223")
    private Long superiorRelId;

    // 上级员工任职编号
    @ApiParam(value = "直接上级任职编号", example = "33312sdada")
    private String superiorRelNumber;

    // 汇报关系类型id
    @ApiParam(value = "汇报关系类型ID", example = "1010")
    private Long reportTypeId;

    // 汇报关系类型名称
    @ApiParam(value = "汇报关系类型名称", example = "行政")
    private String reportTypeName;

    /**
     * queryEmpNumber and queryRelNumber identify which employee and assignment the superior data
     * in this object belongs to.
     */
    public String getQueryEmpNumber() {
        return queryEmpNumber;
    }

    public void setQueryEmpNumber(String queryEmpNumber) {
        this.queryEmpNumber = queryEmpNumber;
    }

    public String getQueryRelNumber() {
        return queryRelNumber;
    }

    public void setQueryRelNumber(String queryRelNumber) {
        this.queryRelNumber = queryRelNumber;
    }

    /**
     * Long IDs are boxed, so this getter returns null when no superior ID was set; unboxing the
     * result without a check throws NullPointerException.
     */
    public Long getSuperiorEmpId() {
        return superiorEmpId;
    }

    public void setSuperiorEmpId(Long superiorEmpId) {
        this.superiorEmpId = superiorEmpId;
    }

    public String getSuperiorEmpNumber() {
        return superiorEmpNumber;
    }

    public void setSuperiorEmpNumber(String superiorEmpNumber) {
        this.superiorEmpNumber = superiorEmpNumber;
    }

    public String getSuperiorEmpName() {
        return superiorEmpName;
    }

    public void setSuperiorEmpName(String superiorEmpName) {
        this.superiorEmpName = superiorEmpName;
    }

    /**
     * The URL string is stored exactly as given, with no format check here, and the annotated
     * example is empty.
     */
    public String getSuperiorEmpAvatar() {
        return superiorEmpAvatar;
    }

    public void setSuperiorEmpAvatar(String superiorEmpAvatar) {
        this.superiorEmpAvatar = superiorEmpAvatar;
    }

    /**
     * Administrative organization ID, name and number are set independently, so nothing here keeps
     * the three consistent with one another.
     */
    public Long getSuperiorAdminOrgId() {
        return superiorAdminOrgId;
    }

    public void setSuperiorAdminOrgId(Long superiorAdminOrgId) {
        this.superiorAdminOrgId = superiorAdminOrgId;
    }

    public String getSuperiorAdminOrgName() {
        return superiorAdminOrgName;
    }

    public void setSuperiorAdminOrgName(String superiorAdminOrgName) {
        this.superiorAdminOrgName = superiorAdminOrgName;
    }

    public String getSuperiorAdminOrgNumber() {
        return superiorAdminOrgNumber;
    }

    public void setSuperiorAdminOrgNumber(String superiorAdminOrgNumber) {
        this.superiorAdminOrgNumber = superiorAdminOrgNumber;
    }

    /**
     * Position fields are distinct from the job fields further down; each group has its own ID,
     * name and number, and one may be filled while the other stays null.
     */
    public Long getSuperiorPosId() {
        return superiorPosId;
    }

    public void setSuperiorPosId(Long superiorPosId) {
        this.superiorPosId = superiorPosId;
    }

    public String getSuperiorPosName() {
        return superiorPosName;
    }

    public void setSuperiorPosName(String superiorPosName) {
        this.superiorPosName = superiorPosName;
    }

    public String getSuperiorPosNumber() {
        return superiorPosNumber;
    }

    public void setSuperiorPosNumber(String superiorPosNumber) {
        this.superiorPosNumber = superiorPosNumber;
    }

    /**
     * Job ID, name and number follow the same independent ID, name and number pattern as the
     * position group.
     */
    public Long getSuperiorJobId() {
        return superiorJobId;
    }

    public void setSuperiorJobId(Long superiorJobId) {
        this.superiorJobId = superiorJobId;
    }

    public String getSuperiorJobName() {
        return superiorJobName;
    }

    public void setSuperiorJobName(String superiorJobName) {
        this.superiorJobName = superiorJobName;
    }

    public String getSuperiorJobNumber() {
        return superiorJobNumber;
    }

    public void setSuperiorJobNumber(String superiorJobNumber) {
        this.superiorJobNumber = superiorJobNumber;
    }

    /**
     * superiorRelId and superiorRelNumber name the superior's own assignment, mirroring
     * queryRelNumber on the queried side.
     */
    public Long getSuperiorRelId() {
        return superiorRelId;
    }

    public void setSuperiorRelId(Long superiorRelId) {
        this.superiorRelId = superiorRelId;
    }

    public String getSuperiorRelNumber() {
        return superiorRelNumber;
    }

    public void setSuperiorRelNumber(String superiorRelNumber) {
        this.superiorRelNumber = superiorRelNumber;
    }

    /**
     * The type of reporting relation is given as an ID plus a display name, each set separately.
     */
    public Long getReportTypeId() {
        return reportTypeId;
    }

    public void setReportTypeId(Long reportTypeId) {
        this.reportTypeId = reportTypeId;
    }

    public String getReportTypeName() {
        return reportTypeName;
    }

    /**
     * The class defines no equals, hashCode or toString, so two results compare by identity even
     * when every field matches.
     */
    public void setReportTypeName(String reportTypeName) {
        this.reportTypeName = reportTypeName;
    }
}
