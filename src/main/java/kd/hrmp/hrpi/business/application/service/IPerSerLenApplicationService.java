/*
 * Service-year figures for employees at the two ends of a date range, per service-year type,
 * rounded to the requested precision; getInstance returns the single implementation.
 */
package kd.hrmp.hrpi.business.application.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.impl.PerSerLenApplicationServiceImpl;

/**
 * 服务年限应用服务
 */
public interface IPerSerLenApplicationService {

    static IPerSerLenApplicationService getInstance() {
        return PerSerLenApplicationServiceImpl.getInstance();
    }

    /**
     * 员工ID -> 服务年限类型 -> {startDate: 开始日期的年限, endDate: 结束日期的年限}，按precision位小数舍入（为空时2位）
     */
    Map<Long, Map<String, Map<String, Double>>> calPerSerLenInfosByDateRange(List<Long> employeeIds, Date startDate, Date endDate, BigDecimal precision);
}
