/*
 * Static builders for common filter conditions: flag fields compared with the string "1", and a
 * validity check that combines startdate and enddate. Each call returns a new QFilter, so callers
 * can chain one without affecting any other.
 */
package kd.hrmp.hrpi.business.infrastructure.utils;

import java.util.Date;

import kd.bos.orm.query.QFilter;

/**
 * 常用查询条件
 */
public final class QFilterUtil {

    private QFilterUtil() {
    }

    /**
     * 启用
     */
    public static QFilter getEnable() {
        return new QFilter("enable", "=", "1");
    }

    /**
     * 当前版本
     */
    public static QFilter getCurrentQf() {
        return new QFilter("iscurrentversion", "=", "1");
    }

    /**
     * 数据状态有效
     */
    public static QFilter getDataStatusFilter() {
        return new QFilter("datastatus", "=", "1");
    }

    /**
     * 在指定日期有效：startdate <= date <= enddate，无enddate视为未结束；date为空时取当天
     */
    public static QFilter getValidFilter(Date date) {
        // With null the current moment is used, so a row whose enddate was yesterday is excluded
        // while one that started earlier and has no enddate is kept.
        Date day = date == null ? new Date() : date;
        return new QFilter("startdate", "<=", day)
                .and(new QFilter("enddate", ">=", day).or(new QFilter("enddate", "is null", null)));
    }
}
