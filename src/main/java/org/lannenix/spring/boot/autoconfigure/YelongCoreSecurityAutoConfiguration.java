/*
 * Registers default codec, digest, RSA and SM4 beans, each guarded by @ConditionalOnMissingBean so
 * that an application bean of the same type replaces the default. Most beans have no dependencies.
 * The two support beans take the codec bean of their kind plus UTF-8. The RSA algorithm and the
 * key pair generator both take the one singleton RSAKeyConverter bean, so Spring builds the
 * converter first and both share that instance. Replacing a codec or the converter therefore
 * changes what the dependent beans wrap.
 */
package org.lannenix.spring.boot.autoconfigure;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.algorithm.security.asymmetric.rsa.DefaultRSAAlgorithm;
import org.lannenix.algorithm.security.asymmetric.rsa.DefaultRSAKeyPairGenerator;
import org.lannenix.algorithm.security.asymmetric.rsa.RSAAlgorithm;
import org.lannenix.algorithm.security.asymmetric.rsa.RSAKeyPairGenerator;
import org.lannenix.algorithm.security.messagedigest.md5.DefaultMD5Algorithm;
import org.lannenix.algorithm.security.messagedigest.md5.MD5Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha1.DefaultSHA1Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha1.SHA1Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha224.DefaultSHA224Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha224.SHA224Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha256.DefaultSHA256Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha256.SHA256Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha384.DefaultSHA384Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha384.SHA384Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha512.DefaultSHA512Algorithm;
import org.lannenix.algorithm.security.messagedigest.sha.sha512.SHA512Algorithm;
import org.lannenix.algorithm.security.messagedigest.sm3.DefaultSM3Algorithm;
import org.lannenix.algorithm.security.messagedigest.sm3.SM3Algorithm;
import org.lannenix.algorithm.security.symmetric.sm4.DefaultSM4Algorithm;
import org.lannenix.algorithm.security.symmetric.sm4.SM4Algorithm;
import org.lannenix.codec.binary.basen.Base64Codec;
import org.lannenix.codec.binary.basen.DefaultBase64Codec;
import org.lannenix.codec.binary.basen.support.Base64CodecSupport;
import org.lannenix.codec.binary.basen.support.DefaultBase64CodecSupport;
import org.lannenix.codec.binary.hex.DefaultHexCodec;
import org.lannenix.codec.binary.hex.HexCodec;
import org.lannenix.codec.binary.hex.support.DefaultHexCodecSupport;
import org.lannenix.codec.binary.hex.support.HexCodecSupport;
import org.lannenix.commons.nio.charset.CharsetUtil;
import org.lannenix.core.security.rsa.DefaultRSAKeyConverter;
import org.lannenix.core.security.rsa.RSAKeyConverter;

/**
 * 核心加密
 */
@Configuration
public class YelongCoreSecurityAutoConfiguration {

    /**
     * 16进制编解码器
     * 
     * @return  16进制编解码器
     */
    @Bean
    @ConditionalOnMissingBean
    public HexCodec hexCodec() {
        // Created only when the context holds no HexCodec bean; whichever HexCodec ends up in the
        // context, default or custom, is the one hexCodecSupport receives.
        return new DefaultHexCodec();
    }

    /**
     * 相关16进制操作支持
     * 
     * @param hexCodec  16进制编解码器
     * 
     * @return  相关16进制操作支持
     */
    @Bean
    @ConditionalOnMissingBean
    public HexCodecSupport hexCodecSupport(HexCodec hexCodec) {
        // Wraps the HexCodec bean together with UTF-8; the charset is fixed here rather than read
        // from properties, so another charset needs a custom HexCodecSupport bean.
        return new DefaultHexCodecSupport(CharsetUtil.UTF_8, hexCodec);
    }

    /**
     * base64 编解码器
     * 
     * @return  base64 编解码器
     */
    @Bean
    @ConditionalOnMissingBean
    public Base64Codec base64Codec() {
        // Same pattern as hexCodec: a user-defined Base64Codec bean suppresses this default and is
        // injected into base64CodecSupport instead.
        return new DefaultBase64Codec();
    }

    /**
     * 相关base64操作支持
     * 
     * @param   base64Codec  base64 编解码器
     * 
     * @return  相关base64操作支持
     */
    @Bean
    @ConditionalOnMissingBean
    public Base64CodecSupport base64CodecSupport(Base64Codec base64Codec) {
        // Pairs the Base64Codec bean with a fixed UTF-8 charset, mirroring hexCodecSupport.
        return new DefaultBase64CodecSupport(CharsetUtil.UTF_8, base64Codec);
    }

    /**
     * 非对称公私钥转换器
     * 
     * @return 非对称公私钥转换器
     */
    @Bean
    @ConditionalOnMissingBean
    public RSAKeyConverter rsaKeyConverter() {
        // Singleton injected into both rsaAlgorithm and rsaKeyPairGenerator, so both work through
        // the same converter instance.
        return new DefaultRSAKeyConverter();
    }

    /**
     * RSA算法
     *
     * @param rsaKeyConverter 非对称公私钥转换器
     *
     * @return RSA算法
     */
    @Bean
    @ConditionalOnMissingBean
    public RSAAlgorithm rsaAlgorithm(RSAKeyConverter rsaKeyConverter) {
        // Spring resolves the converter parameter first, so a custom RSAKeyConverter bean is
        // picked up here as well as in the key pair generator.
        return new DefaultRSAAlgorithm(rsaKeyConverter);
    }

    /**
     * RSA 密钥对生产器
     *
     * @param rsaKeyConverter 非对称公私钥转换器
     *
     * @return RSA 密钥对生产器
     */
    @Bean
    @ConditionalOnMissingBean
    public RSAKeyPairGenerator rsaKeyPairGenerator(RSAKeyConverter rsaKeyConverter) {
        // Receives the same converter instance as rsaAlgorithm.
        return new DefaultRSAKeyPairGenerator(rsaKeyConverter);
    }

    /**
     * md5 算法
     *
     * @return md5 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public MD5Algorithm md5Algorithm() {
        // This bean and the ones below take no constructor arguments, and each checks only for an
        // existing bean of its own interface type. Overriding one, for example SHA256Algorithm,
        // therefore leaves all the others as defaults.
        return new DefaultMD5Algorithm();
    }

    /**
     * SHA-1 算法
     *
     * @return SHA-1 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SHA1Algorithm sha1Algorithm() {
        return new DefaultSHA1Algorithm();
    }

    /**
     * SHA-224 算法
     *
     * @return SHA-224 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SHA224Algorithm sha224Algorithm() {
        return new DefaultSHA224Algorithm();
    }

    /**
     * SHA-256 算法
     *
     * @return SHA-256 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SHA256Algorithm sha256Algorithm() {
        return new DefaultSHA256Algorithm();
    }

    /**
     * SHA-384 算法
     *
     * @return SHA-384 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SHA384Algorithm sha384Algorithm() {
        return new DefaultSHA384Algorithm();
    }

    /**
     * SHA-512 算法
     *
     * @return SHA-512 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SHA512Algorithm sha512Algorithm() {
        return new DefaultSHA512Algorithm();
    }

    /**
     * SM3 算法
     *
     * @return SM3 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SM3Algorithm sm3Algorithm() {
        return new DefaultSM3Algorithm();
    }

    /**
     * SM4 算法
     *
     * @return SM4 算法
     */
    @Bean
    @ConditionalOnMissingBean
    public SM4Algorithm sm4Algorithm() {
        // SM4 is the only symmetric cipher registered here; like the digests, it needs no other
        // beans.
        return new DefaultSM4Algorithm();
    }
}
