/*
 * Error codes, message keys and default messages for the direct-superior lookup. Entries with the
 * same suffix (PARAM_EMPTY, NOT_EXIST, EXCEPTION) belong together.
 */
package kd.hrmp.hrpi.mservice.webapi.model.constants;

/**
 * 查询直接上级常量定义
 */
public interface DirectSuperiorConstants {

    /**
     * 错误码
     */
    String ERR_PARAM_EMPTY = "hrpi.300001";
    String ERR_EXECUTE_EXCEPTION = "hrpi.300002";
    String ERR_NOT_EXIST = "hrpi.300003";

    /**
     * 国际化key
     */
    String MSG_KEY_PARAM_EMPTY = "directSuperiorController_1";
    String MSG_KEY_NOT_EXIST = "directSuperiorController_2";
    String MSG_KEY_EXCEPTION = "directSuperiorController_3";

    /**
     * 错误消息
     */
    String MSG_PARAM_EMPTY = "员工工号和任职编号不能同时为空。";
    /**
     * Holds one %s placeholder, so formatting it needs exactly one argument.
     */
    String MSG_NOT_EXIST = "员工工号或任职编号不存在：%s。";
    String MSG_EXECUTE_EXCEPTION = "程序执行异常。";
}
