/*
 * Calls every IHRPIEmployeeService method through the dispatch against the reset seed. Lookups
 * check which inputs are kept, dropped or reported. The sync test shows a user being created,
 * reused or refused. Service-length tests compare figures that match whole days between the start
 * date and the target date divided by 365, rounded, plus the seed adjustment. They also cover the
 * errors for a missing record, a missing start date and bad dates.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearPeriodParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearQueryParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearResult;
import kd.sdk.hr.hrpi.common.entity.PeriodDateServiceYearCalcResult;
import kd.sdk.hr.hrpi.common.enums.ServiceYearQueryModel;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

/**
 * IHRPIEmployeeService through the dispatch. Seed service lengths: E001 company from 2015-01-01 (+0.5),
 * group from 2010-01-01 as continued (+1), work from 2008-07-01 (work age +0.25); E002 company
 * 2015-03-01 to 2024-12-31, group from 2015-03-01, work from 2012-07-01; E003 has no work date; E004 has no record.
 */
class EmployeeServiceTest {

    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    /**
     * Dispatches to IHRPIEmployeeService with a return type inferred from the assignment.
     */
    private static <T> T call(String method, Object... args) {
        return DispatchServiceHelper.invokeService("IHRPIEmployeeService", method, args);
    }

    /**
     * parseDate throws a checked exception, so the tests that use it declare throws Exception.
     */
    private static Date date(String text) throws Exception {
        return HRDateTimeUtils.parseDate(text);
    }

    @Test
    void employeeLookUps() {
        // Both employees come back in request order, with user and assignment as plain IDs (5001,
        // 2001), not nested objects; E004 is included although it has no user.
        List<Map<String, Object>> employees = call("queryEmployees", List.of(1001L, 1004L));
        assertEquals(List.of("E001", "E004"), employees.stream().map(e -> e.get("empnumber")).toList());
        assertEquals(5001L, employees.get(0).get("user"));
        assertEquals(2001L, employees.get(0).get("assignment"));

        Map<Long, Map<String, Object>> byUser = call("getEmployeeByUserIds", List.of(5001L, 5003L));
        assertEquals("王开", byUser.get(5003L).get("name"));

        // E004 has no user, so only E001's user is returned.
        List<DynamicObject> users = call("queryUsersByEmployeeIds", List.of(1001L, 1004L), "id,number");
        assertEquals(List.of("E001"), users.stream().map(u -> u.getString("number")).toList());

        // The second argument names the field to match on.
        List<Map<String, Object>> checked = call("checkEmployeeByOpt",
                List.of(Map.of("empnumber", "E002"), Map.of("empnumber", "NOPE")), "empnumber");
        assertEquals(true, checked.get(0).get("isexist"));
        assertEquals(1002L, checked.get(0).get("id"));
        assertEquals("李研", checked.get(0).get("name"));
        // A found employee gains isexist true plus id and name; a missing one is echoed back with
        // isexist false only.
        assertEquals(Map.of("empnumber", "NOPE", "isexist", false), checked.get(1));
    }

    @Test
    void queryEmployeeByUserIdsSingleOrAllOrFailed() {
        // With single "1" and no selected fields, each user ID maps to one map of id, number,
        // empnumber and name.
        HrApiResponse single = call("queryEmployeeByUserIds", List.of(5001L, 5002L), "", "1");
        assertTrue(single.isSuccess());
        Map<?, ?> data = (Map<?, ?>) single.getData();
        assertEquals(Map.of("id", 1002L, "number", "E002-01", "empnumber", "E002", "name", "李研"), data.get(5002L));
        // With single "0", each user ID maps to a list of maps holding only the selected field.
        HrApiResponse all = call("queryEmployeeByUserIds", List.of(5001L), "empnumber", "0");
        assertEquals(Map.of(5001L, List.of(Map.of("empnumber", "E001"))), all.getData());
        // An empty user-ID list fails with a message instead of returning empty data.
        HrApiResponse failed = call("queryEmployeeByUserIds", new ArrayList<Long>(), null, "1");
        assertFalse(failed.isSuccess());
        assertEquals("用户ID集合不能为空。", failed.getErrorMessage());
    }

    @Test
    void syncEmployeeToSysUserCreatesUpdatesAndRefuses() {
        // The LinkedHashSet keeps the call order fixed: E004 without a user, E003 with one, and an
        // unknown ID.
        Map<Long, Map<String, Object>> result = call("syncEmployeeToSysUser", new LinkedHashSet<>(List.of(1004L, 1003L, 9999L)));
        // E004 gets a newly created user whose number and name are copied from the employee.
        long newUserId = (Long) result.get(1004L).get("userId");
        DynamicObject employee = new HRBaseServiceHelper("hrpi_employee").queryOne("user", new QFilter[]{new QFilter("id", "=", 1004L)});
        assertEquals(newUserId, employee.getLong("user.id"));
        assertEquals("E004", employee.getString("user.number"));
        assertEquals("赵测", employee.getString("user.name"));
        // E003 already has user 5003, which is reported as a success without creating another.
        assertEquals(Map.of("success", true, "userId", 5003L), result.get(1003L));
        // The unknown ID gets success false and a message naming it.
        assertEquals(Map.of("success", false, "message", "员工不存在：9999。"), result.get(9999L));
    }

    @Test
    void serviceLengthOfEachTypeAtADate() throws Exception {
        // At 2025-01-01, E001's company figure is 3653 days / 365 = 10.01, plus 0.5 = 10.51, and
        // its group figure is 5479 / 365 = 15.01, plus 1 = 16.01. E002's company figure stops at
        // its end date: 3593 / 365 = 9.84.
        Map<ServiceYearType, Map<Long, String>> expected = Map.of(
                ServiceYearType.COMPANY, Map.of(1001L, "10.51", 1002L, "9.84"),
                ServiceYearType.GROUP, Map.of(1001L, "16.01", 1002L, "9.85"),
                ServiceYearType.WORK, Map.of(1001L, "16.52", 1002L, "12.51"),
                ServiceYearType.WORK_AGE, Map.of(1001L, "16.77", 1002L, "12.51"));
        // Each type builds one request for 1001, 1002 and 1004.
        for (ServiceYearType type : ServiceYearType.values()) {
            CalcServiceYearParam param = new CalcServiceYearParam();
            param.setServiceYearType(type);
            for (long id : new long[]{1001L, 1002L, 1004L}) {
                CalcServiceYearQueryParam queryParam = new CalcServiceYearQueryParam();
                queryParam.setId(id);
                queryParam.setDate(date("2025-01-01"));
                param.getCalcServiceYearQueryParamList().add(queryParam);
            }
            CalcServiceYearResult result = call("queryServiceLenByDate", param);
            Map<Long, String> years = new HashMap<>();
            result.getServiceYearMap().forEach((id, value) -> years.put(id, value.toPlainString()));
            assertEquals(expected.get(type), years, type.name());
            // E004 has no record, so it lands in the error map for every type and never in the
            // value map.
            assertEquals("没有服务年限记录。", result.getErrorMsgMap().get(1004L));
        }
    }

    @Test
    void serviceLengthOverAPeriod() throws Exception {
        CalcServiceYearPeriodParam param = new CalcServiceYearPeriodParam();
        param.setIdList(List.of(1001L, 1002L));
        param.setStartDate(date("2024-07-01"));
        param.setEndDate(date("2025-06-30"));
        PeriodDateServiceYearCalcResult endDate = call("queryServiceLenByDateRange", param);
        // Without a model the end date is used: E001 reaches 3833 / 365 = 10.50, plus 0.5 = 11.00,
        // while E002 stays capped at 9.84.
        assertEquals(Map.of(1001L, new BigDecimal("11.00"), 1002L, new BigDecimal("9.84")), endDate.getServiceYearMap());
        param.setServiceYearQueryModel(ServiceYearQueryModel.IN_PERIOD);
        PeriodDateServiceYearCalcResult inPeriod = call("queryServiceLenByDateRange", param);
        // IN_PERIOD counts only days inside the range: E001 has 364 / 365 = 1.00, and E002, ending
        // on 2024-12-31, has 183 / 365 = 0.50.
        assertEquals(Map.of(1001L, new BigDecimal("1.00"), 1002L, new BigDecimal("0.50")), inPeriod.getServiceYearMap());
        param.setServiceYearType(ServiceYearType.WORK);
        param.setIdList(List.of(1003L));
        // E003 has no work start date, so WORK gives an error message instead of a value.
        assertEquals(Map.of(1003L, "没有服务年限的开始日期。"), ((PeriodDateServiceYearCalcResult) call("queryServiceLenByDateRange", param)).getErrorMsgMap());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void serviceLengthFromStringMaps() {
        Map single = new HashMap<>();
        // The id is given as a string and as an integer, and the second date cannot be parsed.
        single.put("calcServiceYearQueryParamList", Arrays.asList(Map.of("id", "2001", "date", "2025-01-01"),
                Map.of("id", 1002, "date", "not a date")));
        // The unknown type name still yields 10.51, the same as the COMPANY figure.
        single.put("serviceYearType", "NO_SUCH_TYPE");
        // Under ASSIGNMENT, 2001 is E001's assignment, so its figure matches E001's.
        single.put("hrModelType", "ASSIGNMENT");
        CalcServiceYearResult singleResult = call("queryServiceLenByDateMap", single);
        assertEquals(new BigDecimal("10.51"), singleResult.getServiceYearMap().get(2001L));
        // 1002, read as an assignment ID and given an unparsable date, is reported as having no
        // record.
        assertEquals("没有服务年限记录。", singleResult.getErrorMsgMap().get(1002L));

        Map period = new HashMap<>();
        // "x" is dropped, while "1001" and 1002 are both read as IDs.
        period.put("idList", Arrays.asList("1001", "x", 1002));
        period.put("startDate", "2024-07-01");
        period.put("endDate", "2025-06-30");
        period.put("serviceYearQueryModel", "IN_PERIOD");
        PeriodDateServiceYearCalcResult periodResult = call("queryServiceLenByDateRangeMap", period);
        assertEquals(Map.of(1001L, new BigDecimal("1.00"), 1002L, new BigDecimal("0.50")), periodResult.getServiceYearMap());
        period.put("endDate", "2025-13-45");
        // An impossible end date is treated like a missing one, so the whole call fails with the
        // empty-dates message.
        PeriodDateServiceYearCalcResult failed = call("queryServiceLenByDateRangeMap", period);
        assertFalse(failed.isSuccess());
        assertEquals("开始日期和结束日期不能为空。", failed.getMessage());
    }

    @Test
    void serviceLengthRangeWithPrecision() throws Exception {
        // The precision 3 sets three decimal places, and the results come back as doubles.
        Map<Long, Map<String, Map<String, Double>>> result = call("queryServiceLenByDateRange",
                List.of(1001L, 1003L, 1004L), date("2020-01-01"), date("2025-01-01"), new BigDecimal(3));
        // At 2020-01-01, E001 has 1826 / 365 = 5.003, plus 0.5 = 5.503; at 2025-01-01 it has 3653
        // / 365 = 10.008, plus 0.5 = 10.508.
        assertEquals(Map.of("startDate", 5.503, "endDate", 10.508), result.get(1001L).get("COMPANY"));
        // WORK_AGE start: 4201 days from 2008-07-01 gives 11.510, plus 0.25 = 11.76.
        assertEquals(11.76, result.get(1001L).get("WORK_AGE").get("startDate"));
        // E003 has no work date, so only COMPANY and GROUP appear.
        assertEquals(List.of("COMPANY", "GROUP"), List.copyOf(result.get(1003L).keySet()));
        // E004 has no record, so it has no entry at all.
        assertNull(result.get(1004L));
    }
}
