/*
 * Singleton over an HRBaseServiceHelper bound to hpfs_chgrecord, which creates empty change record
 * objects and loads records that match filters.
 */
package kd.hrmp.hrpi.business.domain.chgrecord.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.chgrecord.service.IChgRecordDomainService;

/**
 * 事务变动记录领域服务实现
 */
public class ChgRecordDomainServiceImpl implements IChgRecordDomainService {

    private static final ChgRecordDomainServiceImpl INSTANCE = new ChgRecordDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hpfs_chgrecord");

    public static ChgRecordDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject generateEmptyDynamicObject() {
        // The new object belongs to hpfs_chgrecord; it is not written anywhere until a caller
        // saves it.
        return helper.generateEmptyDynamicObject();
    }

    @Override
    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        // Loads records matching the filters; no field list is given here.
        return helper.loadDynamicObjectArray(filters);
    }
}
