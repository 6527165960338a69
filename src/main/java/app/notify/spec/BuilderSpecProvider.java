package app.notify.spec;

import app.listener.BuilderSpec;

import org.jetbrains.annotations.NotNull;

public interface BuilderSpecProvider {
    @NotNull BuilderSpec getBuilderSpec();
}
