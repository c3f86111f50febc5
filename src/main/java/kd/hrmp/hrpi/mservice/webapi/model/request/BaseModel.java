package kd.hrmp.hrpi.mservice.webapi.model.request;

/**
 * @description: 请求数据模型，提供数据唯一标识
 */
public interface BaseModel {

    /**
     * 唯一标识字段名
     */
    String getPrimaryKey();

    /**
     * 唯一标识字段值
     */
    String getPrimaryValue();
}
