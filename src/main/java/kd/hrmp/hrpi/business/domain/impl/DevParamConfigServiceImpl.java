/*
 * Singleton that reads one business value from hrpi_devparam by matching businesskey, through an
 * HRBaseServiceHelper bound to that entity.
 */
package kd.hrmp.hrpi.business.domain.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.IDevParamConfigService;

/**
 * 开发参数领域服务实现
 */
public class DevParamConfigServiceImpl implements IDevParamConfigService {

    private static final DevParamConfigServiceImpl INSTANCE = new DevParamConfigServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_devparam");

    public static DevParamConfigServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * 按业务标识查询业务值，不存在时返回null
     */
    @Override
    public String queryBusinessValueByBusinessKey(String businessKey) {
        // Only the businessvalue column is loaded, and the lookup is an equality match on
        // businesskey.
        DynamicObject devParam = helper.queryOne("businessvalue", new QFilter[]{new QFilter("businesskey", "=", businessKey)});
        return devParam == null ? null : devParam.getString("businessvalue");
    }
}
