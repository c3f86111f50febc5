/*
 * Returns the change-record field blacklist by looking up the business value stored under one
 * fixed key in the development parameter table.
 */
package kd.hrmp.hrpi.mservice;

import kd.hrmp.hrpi.business.domain.IDevParamConfigService;
import kd.hrmp.hrpi.mservice.api.IHRPIDevParamConfigService;

/**
 * 开发参数表服务实现类
 */
public class HRPIDevParamConfigService implements IHRPIDevParamConfigService {
    @Override
    public String queryChgRecordFieldBlackList() {
        return IDevParamConfigService.getInstance().queryBusinessValueByBusinessKey("hpfs_chgrecord.fieldblacklist");
    }
}
