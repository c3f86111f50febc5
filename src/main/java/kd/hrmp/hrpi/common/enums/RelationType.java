package kd.hrmp.hrpi.common.enums;

/**
 * 工作流参与人与参照人员的关系
 */
public enum RelationType {
    /**
     * 主负责人
     */
    LEADER,
    /**
     * 上级主负责人
     */
    SUPERIOR_LEADER,
    /**
     * 间接上级
     */
    INDIRECT_SUPERIOR,
    /**
     * 直接上级
     */
    SUPERIOR
}
