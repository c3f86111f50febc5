/*
 * Carries one text in simplified Chinese, traditional Chinese and English for an open-API request,
 * with ApiParam annotations giving each field its label and example value.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @description: 多语言文本
 */
@ApiModel
public class MultiLanguageModel implements Serializable {

    private static final long serialVersionUID = 4218765921381204466L;

    /**
     * The fields have package-private access, so classes in the same package can reach them
     * without the getters.
     */
    @ApiParam(value = "简体中文", example = "金小蝶")
    String zh_CN;

    @ApiParam(value = "繁体中文", example = "金小蝶")
    String zh_TW;

    @ApiParam(value = "英文", example = "jinxiaodie")
    String en_US;

    public String getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }

    public String getZh_TW() {
        return zh_TW;
    }

    public void setZh_TW(String zh_TW) {
        this.zh_TW = zh_TW;
    }

    public String getEn_US() {
        return en_US;
    }

    public void setEn_US(String en_US) {
        this.en_US = en_US;
    }
}
