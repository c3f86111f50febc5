/*
 * Entry point for reading business values from hrpi_devparam by business key, through the shared
 * DevParamConfigServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain;

import kd.hrmp.hrpi.business.domain.impl.DevParamConfigServiceImpl;

/**
 * 开发参数领域服务（hrpi_devparam）
 */
public interface IDevParamConfigService {

    static IDevParamConfigService getInstance() {
        return DevParamConfigServiceImpl.getInstance();
    }

    String queryBusinessValueByBusinessKey(String businessKey);
}
