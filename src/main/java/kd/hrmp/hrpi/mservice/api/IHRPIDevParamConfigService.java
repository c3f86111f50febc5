/*
 * Declares a query that returns the change-record field blacklist as one comma-separated string.
 */
package kd.hrmp.hrpi.mservice.api;

/**
 * 开发参数表微服务
 */
public interface IHRPIDevParamConfigService {

    String queryChgRecordFieldBlackList();
}
