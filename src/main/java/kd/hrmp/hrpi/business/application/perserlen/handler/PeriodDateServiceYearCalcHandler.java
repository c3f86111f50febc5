/*
 * Computes service years per ID for a date range, reusing the record lookup and date helpers of
 * SingleDateServiceYearCalcHander. Callers set the parameter, call handle, then read the result;
 * handle replaces any previous result. Any mode other than IN_PERIOD returns the point-in-time
 * years at the range end, adjustment included. IN_PERIOD counts only the days inside the range.
 */
package kd.hrmp.hrpi.business.application.perserlen.handler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.sdk.hr.hrpi.common.entity.CalcServiceYearPeriodParam;
import kd.sdk.hr.hrpi.common.entity.PeriodDateServiceYearCalcResult;
import kd.sdk.hr.hrpi.common.enums.ServiceYearQueryModel;

/**
 * 按时间段计算服务年限：END_DATE 取结束日期的服务年限，IN_PERIOD 取时间段内的服务天数 / 365（不含调整年限）
 */
public class PeriodDateServiceYearCalcHandler {

    private CalcServiceYearPeriodParam calcServiceYearPeriodParam;

    private PeriodDateServiceYearCalcResult periodDateServiceYearCalcResult;

    public void setCalcServiceYearPeriodParam(CalcServiceYearPeriodParam calcServiceYearPeriodParam) {
        this.calcServiceYearPeriodParam = calcServiceYearPeriodParam;
    }

    public PeriodDateServiceYearCalcResult getPeriodDateServiceYearCalcResult() {
        return periodDateServiceYearCalcResult;
    }

    public void handle() {
        periodDateServiceYearCalcResult = new PeriodDateServiceYearCalcResult();
        CalcServiceYearPeriodParam param = calcServiceYearPeriodParam;
        // Both dates are required even though only IN_PERIOD uses the start date; a missing one
        // fails the whole call with no per-ID results.
        if (param.getStartDate() == null || param.getEndDate() == null) {
            periodDateServiceYearCalcResult.setSuccess(false);
            periodDateServiceYearCalcResult.setMessage(ResManager.loadKDString("开始日期和结束日期不能为空。",
                    "PeriodDateServiceYearCalcHandler_1", "hrmp-hrpi-business", new Object[0]));
            return;
        }
        Map<Long, DynamicObject> perSerLenMap = SingleDateServiceYearCalcHander.queryPerSerLen(param.getHrModelType(), param.getIdList());
        for (Long id : param.getIdList()) {
            DynamicObject perSerLen = perSerLenMap.get(id);
            Date start = perSerLen == null ? null : SingleDateServiceYearCalcHander.startDate(perSerLen, param.getServiceYearType());
            // No record, or no start date for the chosen type, puts a reason in the error map
            // instead of a value.
            if (start == null) {
                periodDateServiceYearCalcResult.getErrorMsgMap().put(id, SingleDateServiceYearCalcHander.noYearsReason(perSerLen));
                continue;
            }
            BigDecimal years;
            if (param.getServiceYearQueryModel() == ServiceYearQueryModel.IN_PERIOD) {
                Date end = SingleDateServiceYearCalcHander.endDate(perSerLen, param.getServiceYearType(), param.getEndDate());
                // The count starts at the later of the record's start and the range start and
                // stops at the range end, capped by enddate for COMPANY; e.g. 730 days give 2.00.
                // Days are clamped at zero, and no adjustment is added.
                years = SingleDateServiceYearCalcHander.years(start.after(param.getStartDate()) ? start : param.getStartDate(), end);
            } else {
                years = SingleDateServiceYearCalcHander.calcYears(perSerLen, param.getServiceYearType(), param.getEndDate());
            }
            periodDateServiceYearCalcResult.getServiceYearMap().put(id, years.setScale(2, RoundingMode.HALF_UP));
        }
    }
}
