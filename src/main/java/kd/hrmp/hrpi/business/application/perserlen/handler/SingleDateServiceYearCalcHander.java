/*
 * Computes point-in-time service years from hrpi_perserlen records for employees or assignments.
 * handle builds an ID-to-date map and loads all records in one query. calcYears then combines the
 * start date, the capped end date and the adjustment for the chosen type. The static helpers are
 * shared with the period handler, and callers set the parameter, call handle, then read the
 * result.
 */
package kd.hrmp.hrpi.business.application.perserlen.handler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearQueryParam;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearResult;
import kd.sdk.hr.hrpi.common.enums.HRModelType;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

/**
 * 按时间点计算服务年限（hrpi_perserlen）。年限 = 天数 / 365 + 调整年限，保留两位小数（四舍五入），不小于0：
 * COMPANY 司龄开始日期至时间点（不超过司龄结束日期）+ comserviceadjyear；GROUP 本次加入集团日期
 * （延续司龄时取首次加入集团日期）+ adjustcomtime；WORK 参加工作日期 + adjustworktime；WORK_AGE 参加工作日期 + adjustworkage。
 */
public class SingleDateServiceYearCalcHander {

    /**
     * Every year counts as 365 days, leap years included.
     */
    private static final BigDecimal DAYS_OF_YEAR = BigDecimal.valueOf(365);

    private CalcServiceYearParam calcServiceYearParam;

    private CalcServiceYearResult calcServiceYearResult;

    public void setCalcServiceYearParam(CalcServiceYearParam calcServiceYearParam) {
        this.calcServiceYearParam = calcServiceYearParam;
    }

    public CalcServiceYearResult getCalcServiceYearResult() {
        return calcServiceYearResult;
    }

    public void handle() {
        calcServiceYearResult = new CalcServiceYearResult();
        Map<Long, Date> dateMap = new LinkedHashMap<>();
        for (CalcServiceYearQueryParam queryParam : calcServiceYearParam.getCalcServiceYearQueryParamList()) {
            if (queryParam.getId() != null) {
                // IDs without a date use the current date; null IDs are skipped, and a repeated ID
                // keeps its first position but takes the last date.
                dateMap.put(queryParam.getId(), queryParam.getDate() == null ? HRDateTimeUtils.curDate() : queryParam.getDate());
            }
        }
        Map<Long, DynamicObject> perSerLenMap = queryPerSerLen(calcServiceYearParam.getHrModelType(), dateMap.keySet());
        dateMap.forEach((id, date) -> {
            BigDecimal years = calcYears(perSerLenMap.get(id), calcServiceYearParam.getServiceYearType(), date);
            if (years == null) {
                // noYearsReason tells a missing record apart from a record that lacks the start
                // date.
                calcServiceYearResult.getErrorMsgMap().put(id, noYearsReason(perSerLenMap.get(id)));
            } else {
                calcServiceYearResult.getServiceYearMap().put(id, years.setScale(2, RoundingMode.HALF_UP));
            }
        });
    }

    /**
     * 服务年限记录，key为员工ID（EMPLOYEE）或组织分配ID（ASSIGNMENT）
     */
    public static Map<Long, DynamicObject> queryPerSerLen(HRModelType modelType, Collection<Long> ids) {
        // Any model type other than ASSIGNMENT looks records up by employee.
        String field = modelType == HRModelType.ASSIGNMENT ? "assignment" : "employee";
        Map<Long, DynamicObject> perSerLenMap = new LinkedHashMap<>();
        for (DynamicObject perSerLen : new HRBaseServiceHelper("hrpi_perserlen").query(field,
                new QFilter[]{new QFilter(field, "in", ids)})) {
            // If several records share one ID, the first one returned is kept.
            perSerLenMap.putIfAbsent(perSerLen.getLong(field + ".id"), perSerLen);
        }
        return perSerLenMap;
    }

    static String noYearsReason(DynamicObject perSerLen) {
        return perSerLen == null
                ? ResManager.loadKDString("没有服务年限记录。", "ServiceYearCalcHandler_1", "hrmp-hrpi-business", new Object[0])
                : ResManager.loadKDString("没有服务年限的开始日期。", "ServiceYearCalcHandler_2", "hrmp-hrpi-business", new Object[0]);
    }

    /**
     * 服务年限的开始日期，没有时为null
     */
    static Date startDate(DynamicObject perSerLen, ServiceYearType type) {
        switch (type) {
            case GROUP:
                // With continued service the first join date counts; otherwise the current join
                // date does.
                return perSerLen.getBoolean("iscontinueserviceyear") ? perSerLen.getDate("firstjoincomdate") : perSerLen.getDate("joincomdate");
            case WORK:
            case WORK_AGE:
                return perSerLen.getDate("joinworktime");
            // COMPANY and any other type use startdate.
            default:
                return perSerLen.getDate("startdate");
        }
    }

    /**
     * 服务计算到的日期：司龄不超过司龄结束日期
     */
    static Date endDate(DynamicObject perSerLen, ServiceYearType type, Date date) {
        Date end = perSerLen.getDate("enddate");
        // Only COMPANY is capped by enddate, and only when enddate falls before the requested
        // date.
        return type == ServiceYearType.COMPANY && end != null && end.before(date) ? end : date;
    }

    static BigDecimal adjustYears(DynamicObject perSerLen, ServiceYearType type) {
        // COMPANY and any unlisted type use comserviceadjyear; a null adjustment counts as zero.
        String field = type == ServiceYearType.GROUP ? "adjustcomtime" : type == ServiceYearType.WORK ? "adjustworktime"
                : type == ServiceYearType.WORK_AGE ? "adjustworkage" : "comserviceadjyear";
        BigDecimal adjust = perSerLen.getBigDecimal(field);
        return adjust == null ? BigDecimal.ZERO : adjust;
    }

    /**
     * from至to的天数折算的年数，不小于0
     */
    static BigDecimal years(Date from, Date to) {
        // Dates are reduced to calendar days in the system zone, so times of day are ignored.
        long days = ChronoUnit.DAYS.between(from.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                to.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        // Negative spans become 0; ten decimal places keep precision until callers round, e.g.
        // 1000 days give 2.7397260274.
        return BigDecimal.valueOf(Math.max(days, 0L)).divide(DAYS_OF_YEAR, 10, RoundingMode.HALF_UP);
    }

    /**
     * 时间点的服务年限（未舍入），无记录或无开始日期时为null
     */
    public static BigDecimal calcYears(DynamicObject perSerLen, ServiceYearType type, Date date) {
        Date start = perSerLen == null ? null : startDate(perSerLen, type);
        if (start == null) {
            return null;
        }
        // Example: 1000 days plus an adjustment of 0.5 give 3.2397260274, which handle rounds to
        // 3.24; with an adjustment of -5 the sum is negative and is raised to 0.
        return years(start, endDate(perSerLen, type, date)).add(adjustYears(perSerLen, type)).max(BigDecimal.ZERO);
    }
}
