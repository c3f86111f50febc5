/*
 * Stand-in for the host platform's entity model types: a common entity, or one that keeps history versions.
 */
package kd.hr.hbp.common.constants.history;

public enum EntityInheritTypeEnum {
    COMMON_TPL,
    HISTORY_TPL
}
