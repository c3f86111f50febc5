/*
 * Declares batch save and delete of person data, both taking and returning plain maps.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.Map;

/**
 * 人员通用微服务
 */
public interface IHRPIPersonGenericService {

    Map<String, Object> saveBatch(Map<String, Object> paramMap);

    Map<String, Object> deleteBatch(Map<String, Object> paramMap);
}
