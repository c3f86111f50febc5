/*
 * Request body for the query-direct-superior API: type and dimension select how the values are
 * read, and validation annotations restrict each field. The public TYPE_ and DIM_ constants repeat
 * the strings allowed by the @Pattern expressions, so adding an option means changing both the
 * constant and the regex.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @description: 查询直接上级请求参数
 */
@ApiModel
public class QueryDirectSuperiorRequest implements Serializable {

    /**
     * Fixed serialization ID; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 8021045210145128327L;

    /**
     * 类型常量
     */
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_ID = "id";

    /**
     * 维度常量
     */
    public static final String DIM_EMPLOYEE = "employee";
    /**
     * Each DIM_ value must match one alternative in the dimension regex. The match is anchored and
     * case-sensitive, so "employee" passes while "Employee" fails.
     */
    public static final String DIM_ASSIGNMENT = "assignment";
    public static final String DIM_EMPPOSORGREL = "empposorgrel";

    /**
     * 查询类型：number-按编码，id-按ID
     */
    @ApiParam(value = "查询类型：number-按编码查询，id-按ID查询", required = true, example = "number")
    @NotNull(message = "查询类型不能为空")
    @Pattern(regexp = "^(number|id)$", message = "查询类型只能是number或id")
    private String type;

    /**
     * 查询维度：employee-员工 assignment-组织分配 empposorgrel-任职经历
     */
    @ApiParam(value = "查询维度：employee-员工，assignment-组织分配，empposorgrel-任职经历", required = true, example = "employee")
    @NotNull(message = "查询维度不能为空")
    @Pattern(regexp = "^(employee|assignment|empposorgrel)$", message = "查询维度只能是employee、assignment或empposorgrel")
    private String dimension;

    /**
     * 编码或ID数组
     */
    @ApiParam(value = "编码或ID集合", required = true)
    @NotEmpty(message = "编码或ID集合不能为空")
    @Size(max = 100, message = "编码或ID集合不能超过100条")
    private List<String> values;

    /**
     * 查询日期（不传则默认为当前日期）
     */
    @ApiParam(value = "查询日期，不传则默认为当前日期", example = "2026-03-11")
    private Date queryDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public Date getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * Type and dimension are quoted, so empty or padded strings stand out in the output.
     */
    @Override
    public String toString() {
        return "QueryDirectSuperiorRequest{" +
                "type='" + type + '\'' +
                ", dimension='" + dimension + '\'' +
                ", values=" + values +
                ", queryDate=" + queryDate +
                '}';
    }
}
