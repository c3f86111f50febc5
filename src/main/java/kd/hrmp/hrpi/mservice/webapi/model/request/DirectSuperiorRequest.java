/*
 * Carries a direct-superior query: two identifier lists, each capped at 100 entries by @Size, plus
 * an optional query date. The class only holds and prints these values and enforces nothing
 * itself.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class DirectSuperiorRequest implements Serializable {

    /**
     * Fixed so that instances serialized earlier stay readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6210746210145128327L;

    /**
     * 员工工号集合
     */
    @ApiParam(value = "员工工号集合", example = "['yuba0209Q1']")
    @Size(max = 100, message = "员工工号集合不能超过100条")
    private List<String> empNumbers;

    /**
     * 任职编号集合（优先级高于empNumbers）
     */
    @ApiParam(value = "任职编号集合，优先级高于empNumbers", example = "['yuba0209Q11003']")
    @Size(max = 100, message = "任职编号集合不能超过100条")
    private List<String> empPosOrgRelNumbers;

    /**
     * 查询日期（不传默认当天）
     */
    @ApiParam(value = "查询日期，格式yyyy-MM-dd，不传默认当天", example = "2026-05-07")
    private Date queryDate;

    public List<String> getEmpNumbers() {
        return empNumbers;
    }

    public void setEmpNumbers(List<String> empNumbers) {
        this.empNumbers = empNumbers;
    }

    public List<String> getEmpPosOrgRelNumbers() {
        return empPosOrgRelNumbers;
    }

    public void setEmpPosOrgRelNumbers(List<String> empPosOrgRelNumbers) {
        this.empPosOrgRelNumbers = empPosOrgRelNumbers;
    }

    public Date getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * The date is printed in its default Date.toString form, not as yyyy-MM-dd.
     */
    @Override
    public String toString() {
        return "DirectSuperiorRequest{" +
                "empNumbers=" + empNumbers +
                ", empPosOrgRelNumbers=" + empPosOrgRelNumbers +
                ", queryDate=" + queryDate +
                '}';
    }
}
