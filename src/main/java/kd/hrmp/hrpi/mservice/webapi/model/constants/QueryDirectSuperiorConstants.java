/*
 * Error codes in the hrpi.2000xx range, message keys and default messages for the
 * query-direct-superior API, matched by suffix and distinct from the set in
 * DirectSuperiorConstants.
 */
package kd.hrmp.hrpi.mservice.webapi.model.constants;

/**
 * @description: 查询直接上级API常量定义
 */
public interface QueryDirectSuperiorConstants {

    /**
     * 错误码
     */
    String ERR_PARAM_EMPTY = "hrpi.200001";
    String ERR_EXECUTE_EXCEPTION = "hrpi.200002";
    String ERR_NOT_EXIST = "hrpi.200003";

    /**
     * 国际化key
     */
    String MSG_KEY_PARAM_EMPTY = "queryDirectSuperiorController_1";
    String MSG_KEY_NOT_EXIST = "queryDirectSuperiorController_2";
    String MSG_KEY_EXCEPTION = "queryDirectSuperiorController_3";

    /**
     * 错误消息
     */
    String MSG_PARAM_EMPTY = "编码或ID集合不能为空。";
    /**
     * One %s placeholder, so format it with exactly one argument.
     */
    String MSG_NOT_EXIST = "编码或ID不存在：%s。";
    String MSG_EXECUTE_EXCEPTION = "程序执行异常。";
}
