/*
 * Singleton that forwards change action queries to an HRBaseServiceHelper bound to hpfs_chgaction.
 */
package kd.hrmp.hrpi.business.domain.chgrecord.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.chgrecord.service.IChgActionDomainService;

/**
 * 变动操作领域服务实现
 */
public class ChgActionDomainServiceImpl implements IChgActionDomainService {

    private static final ChgActionDomainServiceImpl INSTANCE = new ChgActionDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hpfs_chgaction");

    public static ChgActionDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject[] queryOriginalArray(String selectFields, QFilter[] filters) {
        // Uses the helper's queryOriginalArray with the given field list and filters, without
        // changing them.
        return helper.queryOriginalArray(selectFields, filters);
    }
}
