package app.di;

import app.listener.BuilderSpec;

import org.jetbrains.annotations.NotNull;

public interface ApplicationProvider extends ApplicationSource {
   @NotNull
   BuilderSpec getContext();
}
