/*
 * Serializable certificate entry: a name, a file URL with its type, a logo and a boxed id.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

public class CertificateModel implements Serializable {

    public String certificateName;

    public String fileType;

    public String fileUrl;
    public String logo;
    public Integer id;
}
