/*
 * Rebuilds the money top ranking by calling run() on EconomyTopRunnable directly on the calling
 * thread, so the refresh finishes before the confirmation is sent.
 */
package belnorix.commands.subcommands;

import belnorix.abstracts.SubCommand;
import belnorix.runnables.EconomyTopRunnable;

import org.bukkit.command.CommandSender;

public class SubCmdReload extends SubCommand {

	public SubCmdReload() {
		super("reload", "blackmoney.reload", "atualizar");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {
		new EconomyTopRunnable().run();
		sender.sendMessage("§aMoney top atualizado com sucesso!");
		return false;
	}

}
