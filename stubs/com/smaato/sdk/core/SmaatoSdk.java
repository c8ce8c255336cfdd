// Stand-in for the Smaato SDK's entry point: installs the SDK log writer and builds the DI
// container from the core bindings (SdkDependencyRegistrar) and the module layers.
package com.smaato.sdk.core;

import android.app.Application;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

import java.util.Collections;

import app.sdk.di.SdkDependencyRegistrar;
import smaato.logging.SmaatoLogConfigurator;

public final class SmaatoSdk {
    private static volatile DiConstructor diConstructor;
    private static volatile Application initializedFor;

    private SmaatoSdk() {
    }

    /** Starts the SDK once per application; later calls keep the first container. */
    public static synchronized void init(Application application, String publisherId, LogLevel logLevel, boolean httpsOnly, String somaUrl) {
        // The log level and https-only flag come in here as plain arguments, while the Smaato SDK
        // takes them through a Config built with its builder and passed with the application and
        // publisher id.
        if (diConstructor != null && initializedFor == application) {
            return;
        }
        initializedFor = application;
        SmaatoLogConfigurator.install(logLevel);
        Logger logger = SmaatoLogConfigurator.logger;
        OMViewabilityPlugin omPlugin = new OMViewabilityPlugin();
        DiRegistry base = DiRegistry.of(registry -> {
            registry.registerSingletonFactory(Logger.class, dc -> logger);
            registry.registerSingletonFactory(GenericConfigProvider.class, dc -> new GenericConfigProvider(
                    new GenericConfigProvider.GenericConfig(new GenericConfigProvider.ConfigUrls(somaUrl))));
        });
        diConstructor = DiConstructor.create(base,
                DiRegistry.of(new SdkDependencyRegistrar(httpsOnly, true, application, ExpectedManifestEntries.EMPTY)),
                new CoreModuleInterface().moduleDiRegistry(),
                DiDataCollectorLayer.createRegistry(),
                DiDns.createRegistry(),
                DiLocationAware.createRegistry(),
                MvvmCommonInterface.createRegistry(),
                omPlugin.diRegistry(),
                DiOMLayer.createRegistry(Collections.singletonList(omPlugin)),
                UbCommonInterface.createRegistry(),
                DiAdQualityViolationReporterLayer.createRegistry(),
                DiWebViewLayer.createRegistry(),
                DiBrowserLayer.createRegistry(),
                IahbModuleInterface.createRegistry(),
                new BannerModuleInterface().moduleDiRegistry(),
                new InterstitialModuleInterface().moduleDiRegistry(),
                RewardedAdsModuleInterface.createRegistry(),
                new NativeModuleInterface().moduleDiRegistry(),
                new RichMediaLightModuleInterface().moduleDiRegistry(),
                new VideoModuleInterface().moduleDiRegistry(),
                DiMacros.createRegistry(),
                DiPlayerLayer.createRegistry());
    }

    public static DiConstructor getDiConstructor() {
        if (diConstructor == null) {
            throw new IllegalStateException("SmaatoSdk.init() was not called");
        }
        return diConstructor;
    }
}
