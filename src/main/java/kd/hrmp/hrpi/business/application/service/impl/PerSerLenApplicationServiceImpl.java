/*
 * Computes, for each employee, service years for every ServiceYearType at a start date and at an
 * end date, rounded to a requested number of decimals. Service length data is loaded once for all
 * employees through SingleDateServiceYearCalcHander.queryPerSerLen, and calcYears is then applied
 * per type and per date. The result nests employee id, then type name, then the keys "startDate"
 * and "endDate" with double values.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hrmp.hrpi.business.application.perserlen.handler.SingleDateServiceYearCalcHander;
import kd.hrmp.hrpi.business.application.service.IPerSerLenApplicationService;
import kd.sdk.hr.hrpi.common.enums.HRModelType;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

/**
 * 服务年限应用服务实现
 */
public class PerSerLenApplicationServiceImpl implements IPerSerLenApplicationService {

    private static final PerSerLenApplicationServiceImpl INSTANCE = new PerSerLenApplicationServiceImpl();

    public static PerSerLenApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<Long, Map<String, Map<String, Double>>> calPerSerLenInfosByDateRange(List<Long> employeeIds, Date startDate, Date endDate, BigDecimal precision) {
        // Null precision means two decimals; a precision of 1.7 gives a scale of 1 because
        // intValue truncates.
        int scale = precision == null ? 2 : precision.intValue();
        Date start = startDate == null ? HRDateTimeUtils.curDate() : startDate;
        // A missing bound falls back to the current date, so with both null the start and end
        // values are the same.
        Date end = endDate == null ? HRDateTimeUtils.curDate() : endDate;
        Map<Long, Map<String, Map<String, Double>>> result = new LinkedHashMap<>();
        SingleDateServiceYearCalcHander.queryPerSerLen(HRModelType.EMPLOYEE, employeeIds).forEach((id, perSerLen) -> {
            for (ServiceYearType type : ServiceYearType.values()) {
                BigDecimal startYears = SingleDateServiceYearCalcHander.calcYears(perSerLen, type, start);
                // A type whose start value is null is left out for that employee, and an employee
                // with no type left gets no entry.
                if (startYears != null) {
                    Map<String, Double> typeYears = new LinkedHashMap<>();
                    // HALF_UP rounding at the scale, e.g. 3.455 with scale 2 gives 3.46 before the
                    // conversion to double.
                    typeYears.put("startDate", startYears.setScale(scale, RoundingMode.HALF_UP).doubleValue());
                    typeYears.put("endDate", SingleDateServiceYearCalcHander.calcYears(perSerLen, type, end)
                            .setScale(scale, RoundingMode.HALF_UP).doubleValue());
                    result.computeIfAbsent(id, key -> new LinkedHashMap<>()).put(type.name(), typeYears);
                }
            }
        });
        return result;
    }
}
