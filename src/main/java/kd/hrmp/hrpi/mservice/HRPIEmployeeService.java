/*
 * Answers employee queries, syncs employees to system users and computes length of service. Plain
 * queries forward to the employee or service-length application singletons. Service-length
 * requests arrive either as parameter objects or as string maps. The map forms are first converted
 * into those same objects by the private helpers, which drop or null out what they cannot parse
 * instead of throwing. Both forms then run through a fresh handler that is set up, run and read in
 * that order.
 */
package kd.hrmp.hrpi.mservice;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.hrpi.business.application.dto.SyncSysUser;
import kd.hrmp.hrpi.business.application.perserlen.handler.PeriodDateServiceYearCalcHandler;
import kd.hrmp.hrpi.business.application.perserlen.handler.SingleDateServiceYearCalcHander;
import kd.hrmp.hrpi.business.application.service.IEmployeeApplicationService;
import kd.hrmp.hrpi.business.application.service.IPerSerLenApplicationService;
import kd.hrmp.hrpi.business.application.service.ISyncSysUserApplicationService;
import kd.hrmp.hrpi.mservice.api.IHRPIEmployeeService;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearPeriodParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearQueryParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearResult;
import kd.sdk.hr.hrpi.common.entity.PeriodDateServiceYearCalcResult;
import kd.sdk.hr.hrpi.common.enums.HRModelType;
import kd.sdk.hr.hrpi.common.enums.ServiceYearQueryModel;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

public class HRPIEmployeeService implements IHRPIEmployeeService {
    /**
     * Keys read from the map-form requests; callers must use these exact spellings, since each
     * lookup is a plain case-sensitive map get.
     */
    private static final String KEY_CALC_SERVICE_YEAR_QUERY_PARAM_LIST = "calcServiceYearQueryParamList";
    private static final String KEY_SERVICE_YEAR_TYPE = "serviceYearType";
    private static final String KEY_HR_MODEL_TYPE = "hrModelType";
    private static final String KEY_START_DATE = "startDate";
    private static final String KEY_END_DATE = "endDate";
    private static final String KEY_SERVICE_YEAR_QUERY_MODEL = "serviceYearQueryModel";
    private static final String KEY_ID_LIST = "idList";
    private static final String KEY_ID = "id";
    private static final String KEY_DATE = "date";

    @Override
    public List<Map<String, Object>> queryEmployees(List<Long> employeeIds) {
        return IEmployeeApplicationService.getInstance().queryEmployees(employeeIds);
    }

    @Override
    public HrApiResponse queryEmployeeByUserIds(List<Long> userIdList, String selectFields, String single) {
        return IEmployeeApplicationService.getInstance().queryEmployeeByUserIds(userIdList, selectFields, single);
    }

    @Override
    public Map<Long, Map<String, Object>> getEmployeeByUserIds(List<Long> userIdList) {
        return IEmployeeApplicationService.getInstance().getEmployeeByUserIds(userIdList);
    }

    @Override
    public List<DynamicObject> queryUsersByEmployeeIds(List<Long> employeeIdList, String selectFields) {
        return IEmployeeApplicationService.getInstance().queryUsersByEmployeeIds(employeeIdList, selectFields);
    }

    @Override
    public List<Map<String, Object>> checkEmployeeByOpt(List<Map<String, Object>> checkList, String queryType) {
        return IEmployeeApplicationService.getInstance().checkEmployeeByOpt(checkList, queryType);
    }

    @Override
    public Map<Long, Map<String, Map<String, Double>>> queryServiceLenByDateRange(List<Long> employeeIds, Date startDate, Date endDate, BigDecimal precision) {
        // This overload delegates to the service-length application service rather than to a
        // handler, and returns doubles nested first by employee id and then by two string keys.
        return IPerSerLenApplicationService.getInstance().calPerSerLenInfosByDateRange(employeeIds, startDate, endDate, precision);
    }

    @Override
    public Map<Long, Map<String, Object>> syncEmployeeToSysUser(Set<Long> employeeIds) {
        // Each employee id is wrapped in a request object that holds only that id; the input is a
        // Set, so no id is sent twice.
        List<SyncSysUser> syncSysUserList = Lists.newArrayListWithCapacity(employeeIds.size());
        employeeIds.forEach(employeeId -> {
            SyncSysUser syncSysUser = new SyncSysUser();
            syncSysUser.setEmployeeId(employeeId);
            syncSysUserList.add(syncSysUser);
        });
        Map<SyncSysUser, Map<String, Object>> syncSysUserMap = ISyncSysUserApplicationService.getInstance().syncEmployeeToSysUser(syncSysUserList);
        Map<Long, Map<String, Object>> result = Maps.newHashMapWithExpectedSize(syncSysUserMap.size());
        // Re-keys the sync result from request objects to their employee ids; if two entries carry
        // the same id, the one iterated later overwrites the earlier.
        syncSysUserMap.forEach((syncSysUser, map) -> result.put(syncSysUser.getEmployeeId(), map));
        return result;
    }

    @Override
    public CalcServiceYearResult queryServiceLenByDate(CalcServiceYearParam calcServiceYearParam) {
        // A new handler per call keeps one request's parameters and result apart from another's;
        // the result is read only after handle() has run.
        SingleDateServiceYearCalcHander handler = new SingleDateServiceYearCalcHander();
        handler.setCalcServiceYearParam(calcServiceYearParam);
        handler.handle();
        return handler.getCalcServiceYearResult();
    }

    @Override
    public PeriodDateServiceYearCalcResult queryServiceLenByDateRange(CalcServiceYearPeriodParam calcServiceYearPeriodParam) {
        // Follows the same set, handle, read sequence as the single-date case, using the period
        // handler and its own parameter type.
        PeriodDateServiceYearCalcHandler periodDateServiceYearCalcHandler = new PeriodDateServiceYearCalcHandler();
        periodDateServiceYearCalcHandler.setCalcServiceYearPeriodParam(calcServiceYearPeriodParam);
        periodDateServiceYearCalcHandler.handle();
        return periodDateServiceYearCalcHandler.getPeriodDateServiceYearCalcResult();
    }

    /**
     * 根据时间点计算服务年限，参数以Map形式传入
     * @param calcServiceYearParam 传入参数
     * @see CalcServiceYearParam
     */
    @Override
    public CalcServiceYearResult queryServiceLenByDateMap(Map<String, String> calcServiceYearParam) {
        // 将Map转换为CalcServiceYearParam对象
        CalcServiceYearParam param = convertToCalcServiceYearParam(calcServiceYearParam);
        
        // 创建计算处理器并执行计算
        SingleDateServiceYearCalcHander handler = new SingleDateServiceYearCalcHander();
        // Unparsable or missing map entries have already become nulls or defaults by this point,
        // so the handler sees a parameter object whose fields may be unset rather than an error.
        handler.setCalcServiceYearParam(param);
        handler.handle();
        return handler.getCalcServiceYearResult();
    }

    /**
     * 根据时间段计算服务年限，参数以Map形式传入
     * @param calcServiceYearPeriodParam 传入参数
     * @see CalcServiceYearPeriodParam 
     */
    @Override
    public PeriodDateServiceYearCalcResult queryServiceLenByDateRangeMap(Map<String, String> calcServiceYearPeriodParam) {
        // 将Map转换为CalcServiceYearPeriodParam对象
        CalcServiceYearPeriodParam param = convertToCalcServiceYearPeriodParam(calcServiceYearPeriodParam);
        
        // 创建计算处理器并执行计算
        PeriodDateServiceYearCalcHandler handler = new PeriodDateServiceYearCalcHandler();
        // Dates that failed to parse reach the handler as null start or end dates.
        handler.setCalcServiceYearPeriodParam(param);
        handler.handle();
        return handler.getPeriodDateServiceYearCalcResult();
    }

    /**
     * 将Map转换为CalcServiceYearParam对象（用于单时间点计算）
     */
    private CalcServiceYearParam convertToCalcServiceYearParam(Map<String, String> paramMap) {
        CalcServiceYearParam param = new CalcServiceYearParam();
        
        // 处理 calcServiceYearQueryParamList
        List<Map<String, Object>> queryParamList = getListValue(paramMap, KEY_CALC_SERVICE_YEAR_QUERY_PARAM_LIST);
        // The query list is appended to the list the new param already exposes, and only when
        // isNotEmpty accepts it; entries that fail conversion are dropped, so ten maps may yield
        // fewer than ten query params.
        if (CollectionUtils.isNotEmpty(queryParamList)) {
            List<CalcServiceYearQueryParam> convertedList = queryParamList.stream()
                    .map(this::convertToQueryParam)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            param.getCalcServiceYearQueryParamList().addAll(convertedList);
        }
        
        // 处理枚举类型
        parseEnum(paramMap, KEY_SERVICE_YEAR_TYPE, ServiceYearType.class, param::setServiceYearType);
        parseEnum(paramMap, KEY_HR_MODEL_TYPE, HRModelType.class, param::setHrModelType);
        
        return param;
    }

    /**
     * 将Map转换为CalcServiceYearPeriodParam对象（用于时间段计算）
     */
    private CalcServiceYearPeriodParam convertToCalcServiceYearPeriodParam(Map<String, String> paramMap) {
        CalcServiceYearPeriodParam param = new CalcServiceYearPeriodParam();

        parseEnum(paramMap, KEY_HR_MODEL_TYPE, HRModelType.class, param::setHrModelType);
        parseEnum(paramMap, KEY_SERVICE_YEAR_TYPE, ServiceYearType.class, param::setServiceYearType);
        parseEnum(paramMap, KEY_SERVICE_YEAR_QUERY_MODEL, ServiceYearQueryModel.class, param::setServiceYearQueryModel);
        // Start and end dates are always set, even to null when the key was missing or the text
        // did not parse.
        param.setStartDate(getDateValue(paramMap, KEY_START_DATE));
        param.setEndDate(getDateValue(paramMap, KEY_END_DATE));
        List<Long> idList = getLongListValue(paramMap, KEY_ID_LIST);
        // Only a non-empty id list replaces the param's own; a list whose entries all failed to
        // parse ends up empty and is skipped.
        if (CollectionUtils.isNotEmpty(idList)) {
            param.setIdList(idList);
        }

        return param;
    }

    /**
     * 将Map转换为CalcServiceYearQueryParam对象
     */
    private CalcServiceYearQueryParam convertToQueryParam(Map<String, Object> queryParamMap) {
        // Null maps in the incoming list become null here and are then filtered out by the caller.
        if (queryParamMap == null) {
            return null;
        }
        
        // Any exception, such as a ClassCastException from parseDate when date is neither a Date
        // nor a String, drops this entry instead of failing the whole request.
        try {
            CalcServiceYearQueryParam queryParam = new CalcServiceYearQueryParam();
            // A non-numeric id does not throw; parseLong just returns null, so that entry is kept
            // with no id.
            queryParam.setId(parseLong(queryParamMap.get(KEY_ID)));
            queryParam.setDate(parseDate(queryParamMap.get(KEY_DATE)));
            return queryParam;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析枚举值
     */
    private <E extends Enum<E>> void parseEnum(Map<String, String> paramMap, String key, Class<E> enumClass, Consumer<E> setter) {
        String value = paramMap.get(key);
        // Enum.valueOf needs the exact constant name, case included; for example, a value with a
        // trailing space is rejected and the setter is not called.
        if (HRStringUtils.isNotBlank(value)) {
            try {
                setter.accept(Enum.valueOf(enumClass, value));
            } catch (IllegalArgumentException ignore) {
                // 枚举值不存在时忽略
            }
        }
    }

    /**
     * 获取List类型的值
     */
    @SuppressWarnings("unchecked")
    private <T> List<T> getListValue(Map<String, String> paramMap, String key) {
        Object value = paramMap.get(key);
        // Returns the stored value only when it actually is a List, otherwise null; a plain string
        // under the key, such as JSON text, is not parsed.
        if (value instanceof List) {
            return (List<T>) value;
        }
        return null;
    }

    /**
     * 获取日期值(字符串转为date)
     */
    private Date getDateValue(Map<String, String> paramMap, String key) {
        return parseDate(paramMap.get(key));
    }

    /**
     * 获取Long列表值
     */
    private List<Long> getLongListValue(Map<String, String> paramMap, String key) {
        List<?> rawList = getListValue(paramMap, key);
        // A missing list gives null rather than an empty list, and callers check it with
        // isNotEmpty.
        if (rawList == null) {
            return null;
        }
        // Unparsable entries are removed and order is kept: ["1", "x", 2] gives [1, 2].
        return rawList.stream()
                .map(this::parseLong)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * 安全转换为Long
     */
    private Long parseLong(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // Goes through toString, so Integer 5 and "5" both give 5L, while "12.0" or a Double
            // 12.0 fail and return null.
            return Long.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 转换为Date
     * - Date: 直接返回
     * - 其他: 按字符串解析
     * 
     * @param value 待转换的对象
     * @return 转换后的Date对象，如果解析失败或输入为null则返回null
     * @see HRDateTimeUtils#parseDate(String) 字符串转日期的具体实现
     */
    private Date parseDate(Object value) {
        if (value == null) {
            return null;
        }
        
        if (value instanceof Date) {
            // A Date is returned as the same instance, not a copy.
            return (Date) value;
        }
        
        try {
            // Any other value is cast to String before parsing; text that HRDateTimeUtils cannot
            // parse yields null.
            return HRDateTimeUtils.parseDate((String) value);
        } catch (ParseException e) {
            // 解析失败
            return null;
        }
    }

}
