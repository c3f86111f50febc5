/*
 * Declares employee lookups by employee or user ID, existence checks, syncing employees to system
 * users, and service-length calculations. Service length comes in three forms: typed parameter
 * objects, string maps carrying the same parameters, and a date-range variant. The date-range
 * variant returns, for each employee and type, the values at the start date and at the end date,
 * rounded to a given precision.
 */
package kd.hrmp.hrpi.mservice.api;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearPeriodParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearResult;
import kd.sdk.hr.hrpi.common.entity.PeriodDateServiceYearCalcResult;

/**
 * 员工微服务
 */
public interface IHRPIEmployeeService {

    List<Map<String, Object>> queryEmployees(List<Long> employeeIds);

    HrApiResponse queryEmployeeByUserIds(List<Long> userIdList, String selectFields, String single);

    Map<Long, Map<String, Object>> getEmployeeByUserIds(List<Long> userIdList);

    List<DynamicObject> queryUsersByEmployeeIds(List<Long> employeeIdList, String selectFields);

    List<Map<String, Object>> checkEmployeeByOpt(List<Map<String, Object>> checkList, String queryType);

    /**
     * Shares its name with the typed range query but returns nested maps (employee ID, then type
     * name, then startDate/endDate) instead of a result object.
     */
    Map<Long, Map<String, Map<String, Double>>> queryServiceLenByDateRange(List<Long> employeeIds, Date startDate, Date endDate, BigDecimal precision);

    Map<Long, Map<String, Object>> syncEmployeeToSysUser(Set<Long> employeeIds);

    CalcServiceYearResult queryServiceLenByDate(CalcServiceYearParam calcServiceYearParam);

    PeriodDateServiceYearCalcResult queryServiceLenByDateRange(CalcServiceYearPeriodParam calcServiceYearPeriodParam);

    CalcServiceYearResult queryServiceLenByDateMap(Map<String, String> calcServiceYearParam);

    PeriodDateServiceYearCalcResult queryServiceLenByDateRangeMap(Map<String, String> calcServiceYearPeriodParam);
}
