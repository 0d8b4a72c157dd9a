// Stand-in for Minecraft's render pipelines.
package net.minecraft.client.renderer;

public class RenderPipelines {
	/**
	 * A plain string here; the game's is a RenderPipeline.
	 */
	public static final String GUI_TEXTURED = "gui_textured";
}
