package com.tallafen.banmacang.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.orhanobut.logger.Logger;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.common.Constants;
import com.tallafen.banmacang.common.PackagingConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local pictures to Aliyun OSS and reports their object keys.
 * <p>
 * Type 0 (the default) uses the app's bucket (Constants.ALIYUN_*), type 1 the store (BJ) bucket
 * (Constants.ALIYUN_BJ_*); the bucket follows PackagingConfiguration's environment. The files are
 * uploaded one after the other off the main thread, and the CallBack given to ossFinish gets, on
 * the main thread, the object keys in the order of the paths. If any upload fails it gets an empty
 * list instead, which the callers treat as "upload failed".
 */
public class OssUpPicsUtils {
    private static final int TYPE_BMC = 0;
    private static final int TYPE_BJ = 1;

    private final Viewable mView;
    private final int type;
    private OSS oss;
    private CallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssUpPicsUtils(Viewable viewable) {
        this(viewable, TYPE_BMC);
    }

    public OssUpPicsUtils(Viewable viewable, int type) {
        this.mView = viewable;
        this.type = type;
    }

    /**
     * Where the result goes. Callers set it right after starting an upload; the result is always
     * posted later, so it is set in time.
     */
    public void ossFinish(CallBack callBack) {
        this.callBack = callBack;
    }

    public void upSingleStart(String path) {
        upOssStart(Collections.singletonList(path));
    }

    public void upOssStart(final List<String> paths) {
        final List<String> localPaths = new ArrayList<>(paths);
        mView.showProgress("图片上传中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> keys = upload(localPaths);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideProgress();
                        if (callBack != null) {
                            callBack.finish(keys);
                        }
                    }
                });
            }
        }).start();
    }

    private List<String> upload(List<String> paths) {
        List<String> keys = new ArrayList<>();
        String bucket = getBucketName();
        for (String path : paths) {
            // A path that is no local file is a name stored earlier (e.g. a shop's loaded images)
            // and is kept as its key.
            if (!new File(path).isFile()) {
                keys.add(path);
                continue;
            }
            String objectKey = getObjectKey(path);
            try {
                getOss().putObject(new PutObjectRequest(bucket, objectKey, path));
                keys.add(objectKey);
                Logger.t("Oss").e("上传成功>>>>>>>>>>>>>>>>>>>>>>>" + objectKey);
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
                return new ArrayList<>();
            } catch (ServiceException e) {
                // 服务异常
                Logger.t("ErrorCode").e(e.getErrorCode());
                Logger.t("RequestId").e(e.getRequestId());
                Logger.t("HostId").e(e.getHostId());
                Logger.t("RawMessage").e(e.getRawMessage());
                return new ArrayList<>();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }
        return keys;
    }

    private OSS getOss() {
        if (oss == null) {
            OSSCredentialProvider credentialProvider = type == TYPE_BJ
                    ? new OSSPlainTextAKSKCredentialProvider(Constants.ALIYUN_BJ_ACCESSKEYID, Constants.ALIYUN_BJ_ACCESSKEYSECRET)
                    : new OSSPlainTextAKSKCredentialProvider(Constants.ALIYUN_ACCESSKEYID, Constants.ALIYUN_ACCESSKEYSECRET);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(8); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // An endpoint given as an IP address (see PackagingConfiguration.getOssEndpoint) is
            // reached with OSS's own host name as the Host header.
            conf.setIpWithHeader(Uri.parse(Constants.ALIYUN_endpoint).getHost());
            oss = new OSSClient(mView.getTargetActivity().getApplicationContext(), PackagingConfiguration.getOssEndpoint(), credentialProvider, conf);
        }
        return oss;
    }

    /**
     * The bucket of the current environment: DEV, TEST, DEMO or (otherwise) API. The store side
     * has no demo bucket and uses its API bucket there.
     */
    private String getBucketName() {
        String api = PackagingConfiguration.getConfigurationApi();
        if (type == TYPE_BJ) {
            switch (api) {
                case PackagingConfiguration.DEV:
                    return Constants.ALIYUN_BJ_DEV_bucketName;
                case PackagingConfiguration.TEST:
                    return Constants.ALIYUN_BJ_TEST_bucketName;
                default:
                    return Constants.ALIYUN_BJ_API_bucketName;
            }
        }
        switch (api) {
            case PackagingConfiguration.DEV:
                return Constants.ALIYUN_DEV_bucketName;
            case PackagingConfiguration.TEST:
                return Constants.ALIYUN_TEST_bucketName;
            case PackagingConfiguration.DEMO:
                return Constants.ALIYUN_DEMO_bucketName;
            default:
                return Constants.ALIYUN_API_bucketName;
        }
    }

    /**
     * A new unique key that keeps the file's extension, ".jpeg" when it has none.
     */
    private static String getObjectKey(String path) {
        String suffix = ".jpeg";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot > path.lastIndexOf('/') && dot < path.length() - 1) {
                suffix = path.substring(dot);
            }
        }
        return "android/" + UUID.randomUUID().toString() + suffix;
    }

    public interface CallBack {
        /**
         * The uploaded object keys in the order of the paths, or an empty list when an upload
         * failed.
         */
        void finish(List<String> objectKey);
    }
}
