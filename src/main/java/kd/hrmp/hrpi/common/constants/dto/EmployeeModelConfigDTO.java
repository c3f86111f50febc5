/*
 * Carries one employee-model configuration entry: an entity code, its display name and whether the
 * entity holds several rows per employee. It is the element type that the model configuration
 * service returns.
 */
package kd.hrmp.hrpi.common.constants.dto;

import java.io.Serializable;

/**
 * 员工模型配置
 */
public class EmployeeModelConfigDTO implements Serializable {

    private static final long serialVersionUID = -3180377127470286221L;

    /**
     * 实体编码
     */
    private String entityNumber;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否多行
     */
    private Boolean multiRow;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the wrapper Boolean, which stays null until it is set, so unboxing it directly can
     * throw.
     */
    public Boolean getMultiRow() {
        return multiRow;
    }

    public void setMultiRow(Boolean multiRow) {
        this.multiRow = multiRow;
    }
}
