package kd.hrmp.hrpi.common.constants.attach;

/**
 * 任职经历常量
 */
public interface EmpPosOrgRelConstants {

    /**
     * 组织分类：行政组织
     */
    Long ORGTYPE_1010 = 1010L;
}
