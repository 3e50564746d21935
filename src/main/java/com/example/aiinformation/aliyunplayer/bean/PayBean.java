/*
 * A read-only view of the credential answer. Nothing here assigns data or its three strings, so
 * each getter returns null when the answer lacks that key, and getData() itself may be null.
 */
package com.example.aiinformation.aliyunplayer.bean;

/** STS credentials from the video service's getststoken answer (KnowledgeVideoActivity, VideoPlayerActivity). */
public class PayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The key id, secret and security token form one set and only work together, so take all three
     * from the same answer.
     */
    public static class DataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
