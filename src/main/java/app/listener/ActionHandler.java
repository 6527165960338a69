package app.listener;

import org.jetbrains.annotations.NotNull;

public interface ActionHandler {
	void handle(@NotNull BuilderSpec builderSpec);
}
